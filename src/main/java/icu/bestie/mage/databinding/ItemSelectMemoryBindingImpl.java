/*
 * Binds the item_select_memory layout, whose root LinearLayoutCompat holds a check box, a title
 * view and a RecyclerView, none with data expressions. The constructor pulls the four views from
 * mapBindings' array, clears the root's tag and calls invalidateAll. invalidateAll sets the single
 * dirty bit and requests a rebind. executeBindings only takes and clears that bit, so no view is
 * ever written by this binding.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemSelectMemoryBindingImpl extends ItemSelectMemoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // check_view, tv_title and recycle_view are found by id into slots 1 to 3; slot 0 is the
        // root, found by its binding tag.
        sViewsWithIds.put(R.id.check_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }

    /**
     * Only bit 0x1 exists here, meaning a full invalidation.
     */
    private long mDirtyFlags;

    public ItemSelectMemoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSelectMemoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Only the root was located through a tag; the other three views were found by id, so only
        // the root's tag is cleared.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1, the only defined bit.
            mDirtyFlags = 0x1L;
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
        // No variable is declared for this layout, and the id and value are not inspected.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bit is the whole pass: nothing is read or written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 local fields, so no field change is handled.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
