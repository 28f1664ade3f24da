/*
 * Fills a price card's title and price text from a PriceInfoBean. setData or setVariable(1, …)
 * stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the dirty bits under a lock. If the data bit or the invalidate-all bit 0x2 was set, it
 * copies getTitle() and getPrice() into tvTitle and tvPrice. The buy button and the list view are
 * only located for the inherited fields and get no bound values.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.PriceInfoBean;
import icu.bestie.mage.common.view.RadiusButton;

public class ItemPriceBindingImpl extends ItemPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id: btn_buy fills slot 3 and
        // recycle_view fills slot 4 of the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_buy, 3);
        sViewsWithIds.put(R.id.recycle_view, 4);
    }

    /**
     * Bit 0x1 marks a new data bean and bit 0x2 a full invalidation; the constructor's -1 sets
     * every bit until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags;

    public ItemPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 hold the card and its two text views, found by their binding tags,
        // and 3 and 4 hold the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPriceBindingImpl(DataBindingComponent
                                         bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadiusButton) bindings[3]
                , (CardView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // These views were located through their tags, so the tags are cleared once the views are
        // held in fields.
        this.cardView.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, so both texts are written even before setData is called; with
        // no bean they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone is enough, since executeBindings tests the mask
            // 0x3 and either bit forces every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 maps to a variable here; any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setData((PriceInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable PriceInfoBean Data) {
        this.mData = Data;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to take and clear the flags, so a
            // bean set during a pass keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 1, the same id that setVariable routes to this method.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen in one locked step; for example, flags 0x1 become dirtyFlags
            // 0x1 while mDirtyFlags drops to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        icu.bestie.mage.bean.PriceInfoBean data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataPrice = null;

        // The mask 0x3 covers both bits, so a new bean (0x1) or invalidateAll (0x2) each cause the
        // bean to be re-read; a null bean leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.price
                dataPrice = data.getPrice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses the same test as the reads, so a null bean clears both text views instead
            // of leaving the old values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passed 0 local fields to the
        // superclass.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
