/*
 * Builds the concrete binding for item_daily_reward. mapBindings fills ten slots: the FrameLayout
 * root at index 0 and nine id views at indices 1 to 9. Those views are handed to the parent in the
 * parent's own parameter order. The one variable, a RewardConfigBean, arrives through setData or
 * setVariable with id 1. It is stored in mData and marks dirty bit 0x1 before a rebind is
 * scheduled. executeBindings only clears the flags, so no view is filled from the bean here.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemDailyRewardBindingImpl extends ItemDailyRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.reward_layout_one, 2);
        sViewsWithIds.put(R.id.image_reward_one, 3);
        sViewsWithIds.put(R.id.tv_reward_one, 4);
        sViewsWithIds.put(R.id.reward_layout_two, 5);
        sViewsWithIds.put(R.id.image_reward_two, 6);
        sViewsWithIds.put(R.id.tv_reward_two, 7);
        sViewsWithIds.put(R.id.reward_button, 8);
        // The nine ids take indices 1 to 9, so mapBindings below needs ten slots counting the
        // root.
        sViewsWithIds.put(R.id.mask_view, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemDailyRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDailyRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parent order, not index order. Slots 3 and 6 are image_reward_one
        // and image_reward_two, 9 is mask_view, 8 is reward_button, 2 and 5 are the reward
        // layouts, 4 and 7 are their texts, and 1 is tv_title. Each cast must fit that view's
        // type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (icu.bestie.mage.common.view.RadiusButton) bindings[9]
            , (icu.bestie.mage.common.view.RadiusButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, separate from bit 0x1 that setData sets.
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
        // Id 1 is the only one routed to setData; any other id returns false, so callers know it
        // was not taken.
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException; null passes and is
            // stored.
            setData((icu.bestie.mage.bean.RewardConfigBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.RewardConfigBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
