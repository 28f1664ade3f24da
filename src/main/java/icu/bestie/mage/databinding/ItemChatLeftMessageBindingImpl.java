/*
 * Concrete binding for item_chat_left_message that resolves all eighteen views in one mapBindings
 * pass and hands them to the parent constructor. Slot 0 is the root view and slots 1 to 17 come
 * from the id table. The constructor then tags the root and calls invalidateAll, so a rebind is
 * pending as soon as the binding exists. No variables or observable fields are bound, so the only
 * state is the dirty flag, which invalidateAll sets and executeBindings clears, both under the
 * object's lock.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import icu.bestie.mage.R;

public class ItemChatLeftMessageBindingImpl extends ItemChatLeftMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 17 follow the order of this table, not field order; a new view with an id
        // needs a new slot here, a larger count in the public constructor and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.image_ai_top_bg, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.internal_monolog_layout, 5);
        sViewsWithIds.put(R.id.tv_internal_monolog, 6);
        sViewsWithIds.put(R.id.blur_internal_monolog_view, 7);
        sViewsWithIds.put(R.id.tv_click_to_see_thoughts, 8);
        sViewsWithIds.put(R.id.avi, 9);
        sViewsWithIds.put(R.id.blur_view, 10);
        sViewsWithIds.put(R.id.tv_private_content, 11);
        sViewsWithIds.put(R.id.view_private_content, 12);
        sViewsWithIds.put(R.id.voice_layout, 13);
        sViewsWithIds.put(R.id.image_play, 14);
        sViewsWithIds.put(R.id.avi_play_audio, 15);
        sViewsWithIds.put(R.id.avi_play_audio_loading, 16);
        sViewsWithIds.put(R.id.countingProgress, 17);
    }

    public ItemChatLeftMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 18 is slot 0 for the root plus the 17 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemChatLeftMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so the slot indices jump about:
        // the first argument, avi, is slot 9 (R.id.avi), and linearLayout is slot 0, the root.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[9]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[15]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[16]
            , (net.center.blurview.ShapeBlurView) bindings[7]
            , (net.center.blurview.ShapeBlurView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (icu.bestie.mage.common.view.CountingProgress) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending rebind straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any non-zero value makes hasPendingBindings true.
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied to the views; clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
