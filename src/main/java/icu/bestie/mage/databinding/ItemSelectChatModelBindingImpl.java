/*
 * Binds the item_select_chat_model layout, a ConstraintLayout root holding an image view, and
 * accepts a ChatModelBean as variable id 1. setData only stores the bean in mData: it sets no
 * dirty bit and requests no rebind. executeBindings takes and clears the flags without reading the
 * bean or writing any view. The image view is found by resource id and reached through the
 * inherited imageModel field.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemSelectChatModelBindingImpl extends ItemSelectChatModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // image_model is found by id into slot 1; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.image_model, 1);
    }

    /**
     * Holds the root so its tag can be cleared; nothing else reads it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is named for data and bit 0x2 for full invalidation, but apart from the
     * constructor's initial -1, only invalidateAll sets a bit here.
     */
    private long mDirtyFlags;

    public ItemSelectChatModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the image view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSelectChatModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // The root was found through its tag, so the tag is cleared once the view is held.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the flags to 0x2 and requests the first pass, which then just clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, discarding the constructor's all-bits value.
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
        // Only id 1 is accepted and routed to setData; any other id returns false.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.ChatModelBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.ChatModelBean Data) {
        // The bean is kept only for getData; since no flag is set, hasPendingBindings is unchanged
        // by this call.
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings becomes false and no
            // view changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no field change is handled.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
