/*
 * Concrete binding for fragment_monthly_price. On construction, mapBindings walks the inflated
 * tree into a 14-slot array. Slots 0 to 5 are the root and five tagged text views, and slots 6 to
 * 13 are the ids listed in sViewsWithIds. setData and invalidateAll record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock, then writes five strings from the PriceInfoBean into the text views.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import icu.bestie.mage.R;

public class FragmentMonthlyPriceBindingImpl extends FragmentMonthlyPriceBinding  {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. None of these views is
        // written in executeBindings; they are only captured as references.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.linear_layout_standard, 7);
        sViewsWithIds.put(R.id.tv_standard, 8);
        sViewsWithIds.put(R.id.image_standard, 9);
        sViewsWithIds.put(R.id.linear_layout_premium, 10);
        sViewsWithIds.put(R.id.tv_premium, 11);
        sViewsWithIds.put(R.id.image_premium, 12);
        sViewsWithIds.put(R.id.btn_pay, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentMonthlyPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 to 13: the root, five tagged views and the eight
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMonthlyPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields is consistent with onFieldChange always returning false. The
        // argument order follows the base constructor, so for example slot 13 becomes btnPay and
        // slot 3 becomes tvDate.
        super(bindingComponent, root, 0
            , (icu.bestie.mage.common.view.RadiusButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tags through which mapBindings located slots 0 to 5, since these views are
        // not listed in sViewsWithIds.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSelectMerchandise.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules a first pass even if setData is never called. With mData still null, that pass
        // sets all five text views to null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed. Setting 0x2 alone is enough, because
                // executeBindings treats bits 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the id setData reports through notifyPropertyChanged. Any other id returns
        // false, so the caller can tell this layout has no such variable. A value that is not a
        // PriceInfoBean throws ClassCastException at the cast.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.PriceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.PriceInfoBean Data) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 1 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. A change inside a PriceInfoBean after it was set is
        // therefore not shown until setData or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setData that arrives during this
        // pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDateString = null;
        java.lang.String dataTitle = null;
        java.lang.String dataInfoString = null;
        icu.bestie.mage.bean.PriceInfoBean data = mData;
        java.lang.String dataPriceString = null;
        java.lang.String dataSelectHintString = null;

        // The 0x3 mask covers both the data bit and the invalidate bit. For example, after setData
        // alone the flags are 0x1, and 0x1 & 0x3 is 1, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null, all five strings stay null and the views are cleared rather
                // than left with old text.
                if (data != null) {
                    // read data.dateString
                    dataDateString = data.getDateString();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.infoString
                    dataInfoString = data.getInfoString();
                    // read data.priceString
                    dataPriceString = data.getPriceString();
                    // read data.selectHintString
                    dataSelectHintString = data.getSelectHintString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The mapping is not name-for-name: tvSubTitle shows infoString and
            // tvSelectMerchandise shows selectHintString.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, dataPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectMerchandise, dataSelectHintString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, dataInfoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
