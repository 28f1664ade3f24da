/*
 * Binds one amount-pack row to a TIPayConfigItemsGoogleVip item. setData stores the item, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings later copies title, info, price and save
 * text into the text views, and drives the selected, unselected, triangle and save views from
 * isSelect and isYearly. Every access to mDirtyFlags, the state these calls share, holds the lock
 * on this binding.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemAddingAmountPackBindingImpl extends ItemAddingAmountPackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array that mapBindings fills; slot 0 is
        // the root layout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_view, 1);
        sViewsWithIds.put(R.id.unselected_view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.price_symbol, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.triangle, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
    }

    public ItemAddingAmountPackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAddingAmountPackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btnSave comes from slot 8
        // and the root ConstraintLayout from slot 0. The 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (icu.bestie.mage.common.view.RadiusButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass even if setData is never called; with mData still null, that pass
        // gives every text view null and passes true to both invisibility helpers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag from the mapping below; it passes the 0x3 mask in
                // executeBindings, so a full refresh rewrites every view.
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
        // Id 1 is the data variable; any other id returns false, so the caller learns this layout
        // has no such variable.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.TIPayConfigItemsGoogleVip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.TIPayConfigItemsGoogleVip Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are copied and cleared together, so a setData that arrives during this pass
            // sets a fresh bit and triggers its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataInfo = null;
        java.lang.String dataPrice = null;
        java.lang.String dataSaveNum = null;
        boolean dataIsYearly = false;
        boolean dataIsSelect = false;
        icu.bestie.mage.bean.TIPayConfigItemsGoogleVip data = mData;

        // Mask 0x3 covers both the data bit and the catch-all bit, so either one reloads all six
        // values; when data is null the defaults above remain.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataTitle = data.getTitle();
                    dataInfo = data.getInfo();
                    dataPrice = data.getPrice();
                    dataSaveNum = data.getSaveNum();
                    dataIsYearly = data.isYearly();
                    dataIsSelect = data.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, dataSaveNum);
            // The save button and the triangle both follow isYearly through its negation: for an
            // item with isYearly false, each helper receives true.
            icu.bestie.mage.utils.ExpansionKt.setViewIsInvisible(this.btnSave, !dataIsYearly);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, dataInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, dataPrice);
            icu.bestie.mage.utils.ExpansionKt.setViewIsVisible(this.selectedView, dataIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            icu.bestie.mage.utils.ExpansionKt.setViewIsInvisible(this.triangle, !dataIsYearly);
            icu.bestie.mage.utils.ExpansionKt.setViewIsVisible(this.unselectedView, !dataIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
