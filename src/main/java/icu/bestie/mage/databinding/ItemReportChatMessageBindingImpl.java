/*
 * Shows a DoLikeBean's name as the text of the layout's only view, a RadiusButton that is also its
 * root. setData stores the bean, sets dirty bit 0x1, notifies listeners of property 1 and requests
 * a rebind. executeBindings takes and clears the flags under a lock. When bit 0x1 or the
 * invalidate-all bit 0x2 is set, it writes getName() to the button, or null text when no bean is
 * set.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.common.view.RadiusButton;

public class ItemReportChatMessageBindingImpl extends ItemReportChatMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are mapped by id: the only view is the root, which is found by its binding tag.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; the constructor's -1 is narrowed
     * to 0x2 by invalidateAll.
     */
    private long mDirtyFlags;

    public ItemReportChatMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemReportChatMessageBindingImpl(DataBindingComponent
                                                     bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadiusButton) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // The button was located through its tag, so that tag is cleared once the view is held.
        this.btnType.setTag(null);
        setRootTag(root);
        // The first pass sets the button's text even if setData is never called, to null without a
        // bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone forces every binding, because executeBindings tests the mask 0x3.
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
        // Only id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.DoLikeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.DoLikeBean Data) {
        this.mData = Data;
        synchronized (this) {
            // ORed in under the lock that executeBindings uses, so a bean set during a pass keeps
            // its bit for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the pending bits and resets them in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        icu.bestie.mage.bean.DoLikeBean data = mData;
        java.lang.String dataName = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 2 is nonzero, so the name is read;
        // it stays null when no bean is set.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.name
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same test, so a null bean sets the button's text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnType, dataName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing triggers a rebind from here.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
