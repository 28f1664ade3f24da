/*
 * Copies fields of an AddChatBean into the item_add_chat views: cover into the avatar image, name
 * into the title, and desc and explain into two further text views. setData and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the object lock and pushes the values into the views. Bit 0x1 means the data changed and
 * 0x2 means a full refresh, and either one rewrites all four views.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAddChatBindingImpl extends ItemAddChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemAddChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views into an array by index: 0 is a CardView, 1 the avatar, 2
        // the title, and 3 and 4 the two extra text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags mapBindings relied on to locate these views are cleared once the views are held
        // in fields.
        this.imageAvatar.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setData is never
        // called, leaving null text and a null image URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because the 0x2 bit alone already causes every
                // view to update, so other pending bits add nothing.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false so the caller knows this
        // binding has no such variable.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.AddChatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.AddChatBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending refresh bit intact while adding the data bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind by itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setData arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        icu.bestie.mage.bean.AddChatBean data = mData;

        java.lang.String dataExplain = null;
        java.lang.String dataCover = null;
        java.lang.String dataName = null;
        java.lang.String dataDesc = null;

        // The 0x3 mask covers both the data bit and the refresh bit. For example, after setData
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data all four strings stay null, so the views are cleared rather than
                // left showing a previous item.
                if (data != null) {
                    // read data.explain
                    dataExplain = data.getExplain();
                    // read data.cover
                    dataCover = data.getCover();
                    // read data.name
                    dataName = data.getName();
                    // read data.desc
                    dataDesc = data.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            icu.bestie.mage.utils.ExpansionKt.setImageViewLoadUrl(this.imageAvatar, dataCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
