/*
 * Concrete item_timbre binding that maps its views once, then keeps the name text view in step
 * with the bound GeminiTimbreOptBean. Changes are tracked in a dirty-flag bit mask: setData sets
 * bit 0x1 and invalidateAll sets 0x2. Each rebind request later leads to executeBindings, which
 * takes and clears the flags under the object lock and pushes the item's name into tvName. Only
 * the data variable with id 1 is accepted through setVariable, and there are no observable fields
 * to watch.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.GeminiTimbreOptBean;

public class ItemTimbreBindingImpl extends ItemTimbreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array; slots 0 and 1 hold the root and tvName, which
    // are not looked up by id here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_play, 2);
    sViewsWithIds.put(R.id.avi_play_audio, 3);
    sViewsWithIds.put(R.id.avi_play_audio_loading, 4);
    sViewsWithIds.put(R.id.iv_selected, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set so a binding is pending right after construction; invalidateAll then
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public ItemTimbreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0, tvName at 1, and the four id-mapped views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemTimbreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
      , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the tags on the two views that have no id mapping, once mapBindings has read them.
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings fills tvName even before setData is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh; it overwrites rather than ORs, dropping a pending 0x1,
        // which the 0x3 mask in executeBindings covers anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the data variable; any other id returns false so callers know the value was ignored.
    // A value with id 1 that is not a GeminiTimbreOptBean fails the cast.
    if (1 == variableId) {
      setData((GeminiTimbreOptBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable GeminiTimbreOptBean Data) {
    this.mData = Data;
    synchronized(this) {
      // Set under the same lock executeBindings uses to read and clear the flags, so a change
      // racing a rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 1 before asking for the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step; changes arriving after this are handled by
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GeminiTimbreOptBean data = mData;
    java.lang.String dataName = null;
    // Mask 0x3 covers both a new data item (0x1) and a full invalidation (0x2); after setData
    // alone, 0x1 & 0x3 = 0x1, so the name is read.
    if ((dirtyFlags & 0x3L) != 0) {
        // With null data, dataName stays null and tvName is given null text, clearing the shown
        // name.
        if (data != null) {
          // read data.name
          dataName = data.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
    }
  }
}
