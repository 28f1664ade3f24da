/*
 * Binds an AwardBean to the award row. setData stores the bean, sets dirty bit 0x1, notifies
 * observers of property 1 and schedules a rebind. executeBindings then reads nine values from the
 * bean and writes the cover URL, description, title and three reward lines, each line with its own
 * visibility flag. Views with ids go to the base class fields, while the five views that only show
 * bean values are kept in private fields here.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemAwardBindingImpl extends ItemAwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 6 because the root holds 0 and the five expression-bound views hold 1 to
        // 5, found through the binding tags in the layout.
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.all_share, 7);
        sViewsWithIds.put(R.id.imv_x, 8);
        sViewsWithIds.put(R.id.btn_to_complete, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public ItemAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the five tagged views and the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order: allShare from slot 7, btnToComplete from 9,
        // imvX from 8 and tvTitle from 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (icu.bestie.mage.common.view.RadiusButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Slots 1 to 5 are views written by executeBindings that have no id, so only this class
        // can reach them.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        // The layout marks these views with tags so mapBindings can find them; clearing the tags
        // leaves each view's tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; it passes the 0x3 mask, so a full refresh rewrites
                // every view from the current bean.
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
        // Id 1 is the data variable; other ids return false to tell the caller this layout does
        // not declare them.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.AwardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.AwardBean Data) {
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together, so changes arriving during this pass set new bits
            // and cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataCover = null;
        java.lang.String dataTitle = null;
        java.lang.String dataDescription = null;
        java.lang.String dataRewardString = null;
        boolean dataIsShowReward = false;
        java.lang.String dataAiBuildString = null;
        boolean dataIsShowAiBuild = false;
        java.lang.String dataTaskMessageString = null;
        boolean dataIsShowTaskMessage = false;
        // Reading mData once keeps every getter in this pass on the same bean, even if setData
        // runs meanwhile.
        icu.bestie.mage.bean.AwardBean data = mData;

        // Either bit reloads all nine values; with data null, the null texts and false flags above
        // are applied instead.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataCover = data.getCover();
                    dataTitle = data.getTitle();
                    dataDescription = data.getDescription();
                    dataRewardString = data.getRewardString();
                    dataIsShowReward = data.isShowReward();
                    dataAiBuildString = data.getAiBuildString();
                    dataIsShowAiBuild = data.isShowAiBuild();
                    dataTaskMessageString = data.getTaskMessageString();
                    dataIsShowTaskMessage = data.isShowTaskMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover string goes to setImageViewLoadUrl as is, so a null bean hands it null.
            icu.bestie.mage.utils.ExpansionKt.setImageViewLoadUrl(this.mboundView1, dataCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescription);
            // Each reward line takes its text and its visibility from a pair of getters, for
            // example getRewardString with isShowReward, so a hidden line still has its text set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataRewardString);
            icu.bestie.mage.utils.ExpansionKt.setViewIsVisible(this.mboundView3, dataIsShowReward);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataAiBuildString);
            icu.bestie.mage.utils.ExpansionKt.setViewIsVisible(this.mboundView4, dataIsShowAiBuild);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataTaskMessageString);
            icu.bestie.mage.utils.ExpansionKt.setViewIsVisible(this.mboundView5, dataIsShowTaskMessage);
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
