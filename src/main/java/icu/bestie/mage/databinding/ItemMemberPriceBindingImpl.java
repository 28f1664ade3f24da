/*
 * Implements ItemMemberPriceBinding by collecting the layout's views into a 13-slot array in the
 * constructor and then pushing the TIPayConfigItemsGoogleVip record into them. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads those
 * bits, clears them, and applies the record's texts and visibility flags. That makes the order set
 * data, schedule, then bind on the next pass, and repeated setData calls before a pass merge into
 * one update. mDirtyFlags is the only shared mutable state, and it is read and written only while
 * holding the instance lock.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import icu.bestie.mage.R;
import icu.bestie.mage.utils.ExpansionKt;

public class ItemMemberPriceBindingImpl extends ItemMemberPriceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expression go in slots 10 to 12, after the tagged views
        // in slots 0 to 9; the constructor reads them from exactly these indices.
        sViewsWithIds.put(R.id.price_symbol, 10);
        sViewsWithIds.put(R.id.unselected_view, 11);
        sViewsWithIds.put(R.id.tv_free, 12);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ItemMemberPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 13 entries: tagged
        // views by their tag index, and id-only views by the slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below depend on the slot layout: for example, slot 8 must be the save button and
     * slot 3 the type button, or a ClassCastException or swapped view results.
     */
    private ItemMemberPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (icu.bestie.mage.common.view.RadiusButton) bindings[8]
            , (icu.bestie.mage.common.view.RadiusButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[11]
            );
        // mapBindings found these views by their layout tags; resetting each tag to null leaves
        // the tag free for other use once the mapping is done.
        this.btnSave.setTag(null);
        this.btnTypePro.setTag(null);
        this.constraintLayout.setTag(null);
        this.info.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.price.setTag(null);
        this.selectedView.setTag(null);
        this.title.setTag(null);
        this.triangle.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it again.
        setRootTag(root);
        // Forces the first pass to bind every expression even if setData is never called, which
        // clears texts and sets the visibility flags from a null record.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh; executeBindings tests the mask 0x3, so this bit
                // alone triggers a complete update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, because the field starts with all bits
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the data variable, the same id setData passes to notifyPropertyChanged; any
        // other id is reported as not set by returning false.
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
            // Bit 0 marks the record as changed; OR-ing keeps any pending full-refresh bit, so 0x2
            // becomes 0x3 and the pass still runs.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding know the data property changed, before the
        // views are rebound.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setData that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataInfo = null;
        java.lang.String dataTypeProString = null;
        boolean dataIsYearly = false;
        boolean dataIsSelect = false;
        java.lang.String dataSaveNum = null;
        java.lang.String dataPrice = null;
        icu.bestie.mage.bean.TIPayConfigItemsGoogleVip data = mData;

        // With either bit set, for example 0x1 after setData or 0x2 after invalidateAll, the
        // values are read; with a null record they stay null and false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataTitle = data.getTitle();
                dataInfo = data.getInfo();
                dataTypeProString = data.getTypeProString();
                dataIsYearly = data.isYearly();
                dataIsSelect = data.isSelect();
                dataSaveNum = data.getSaveNum();
                dataPrice = data.getPrice();
            }
        }
        // With a null record, every text becomes null, setViewIsInvisible gets true for btnSave
        // and triangle, mboundView2 gets true, and mboundView1 and selectedView get false.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSave, dataSaveNum);
            ExpansionKt.setViewIsInvisible(this.btnSave, !dataIsYearly);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTypePro, dataTypeProString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, dataInfo);
            // mboundView1 and selectedView follow isSelect, while mboundView2 gets the opposite,
            // so exactly one of the two states is marked visible.
            ExpansionKt.setViewIsVisible(this.mboundView1, dataIsSelect);
            ExpansionKt.setViewIsVisible(this.mboundView2, !dataIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, dataPrice);
            ExpansionKt.setViewIsVisible(this.selectedView, dataIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            ExpansionKt.setViewIsInvisible(this.triangle, !dataIsYearly);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
