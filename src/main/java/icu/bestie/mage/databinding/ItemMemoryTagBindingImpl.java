/*
 * Implements ItemMemoryTagBinding by mapping two tagged views, a root layout and a button, and
 * writing TagBean.getTagName into the button's text. setData and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates the text. Several setData calls before a pass merge into one update that uses
 * the last bean.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMemoryTagBindingImpl extends ItemMemoryTagBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view in this layout has only an id, so every slot is filled from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final icu.bestie.mage.common.view.RadiusButton tagButton;

    public ItemMemoryTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMemoryTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings found these views by their tags; resetting the tags to null leaves them free
        // for other use.
        this.rootLayout.setTag(null);
        this.tagButton = (icu.bestie.mage.common.view.RadiusButton) bindings[1];
        this.tagButton.setTag(null);
        setRootTag(root);
        // Makes the first pass bind the text even if setData is never called, leaving the button
        // with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means full refresh; executeBindings tests 0x3, so this bit alone rebinds
                // the text.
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
        // Id 1 is the data variable, matching the id passed to notifyPropertyChanged in setData;
        // other ids return false.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.TagBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.TagBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0 marks the bean as changed; OR-ing keeps a pending refresh bit, so 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers about the new bean before the view is refreshed.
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
            // Reading and clearing under the lock means a setData that arrives during this pass
            // sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTagName = null;
        icu.bestie.mage.bean.TagBean data = mData;

        // For example, after setData the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is
        // read; with a null bean, dataTagName stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataTagName = data.getTagName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagButton, dataTagName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
