/*
 * Implements ItemMemoryTypeBinding over two views, the root linear layout found by its tag and the
 * button found by its id. The only dirty bit is a full refresh set by invalidateAll, and
 * executeBindings simply clears it. setData stores the bean without setting a flag or scheduling a
 * pass, so the views here are never written from mData.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import icu.bestie.mage.R;

public class ItemMemoryTypeBindingImpl extends ItemMemoryTypeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no bound expression, so it gets slot 1; slot 0 is the tagged
        // root.
        sViewsWithIds.put(R.id.btn_memory_type, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemMemoryTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the id-only button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMemoryTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (icu.bestie.mage.common.view.RadiusButton) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root was found by its layout tag; resetting the tag to null leaves it free for other
        // use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single flag bit here, any nonzero value means a pass is pending.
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
        // Id 1 selects the data variable; other ids return false, which tells the caller the
        // variable is unknown here.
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
        // Only the field changes: mDirtyFlags keeps its value and requestRebind is not called.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
