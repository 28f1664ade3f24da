/*
 * Fills the fields of ItemChatNsfwMessageBinding by locating each view of the
 * item_chat_nsfw_message layout once, at construction. The layout binds no expressions, so the
 * dirty-flag cycle still runs, but executeBindings only clears the flag. invalidateAll,
 * hasPendingBindings and executeBindings share that single flag under a lock on this.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

@SuppressWarnings("ALL")
public class ItemChatNsfwMessageBindingImpl extends ItemChatNsfwMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.message_layout, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.internal_monolog_layout, 4);
        sViewsWithIds.put(R.id.tv_internal_monolog, 5);
        sViewsWithIds.put(R.id.blur_internal_monolog_view, 6);
        sViewsWithIds.put(R.id.tv_click_to_see_thoughts, 7);
        sViewsWithIds.put(R.id.avi, 8);
        sViewsWithIds.put(R.id.blur_view, 9);
        sViewsWithIds.put(R.id.tv_private_content, 10);
        sViewsWithIds.put(R.id.tv_private_info, 11);
        sViewsWithIds.put(R.id.btn_private, 12);
        sViewsWithIds.put(R.id.view_private_content, 13);
        sViewsWithIds.put(R.id.message_blur_view, 14);
        sViewsWithIds.put(R.id.tv_message_content, 15);
        sViewsWithIds.put(R.id.view_message_content, 16);
        sViewsWithIds.put(R.id.voice_layout, 17);
        sViewsWithIds.put(R.id.image_play, 18);
        sViewsWithIds.put(R.id.avi_play_audio, 19);
        sViewsWithIds.put(R.id.avi_play_audio_loading, 20);
        sViewsWithIds.put(R.id.countingProgress, 21);
    }

    public ItemChatNsfwMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 22 slots: the root at 0 plus the 21 IDs listed above. The count must cover the
        // highest slot index in the map, which is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemChatNsfwMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the ID map, not the parameter order; for example, avi is slot 8 and the
        // root linearLayout is slot 0.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[19]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[20]
            , (net.center.blurview.ShapeBlurView) bindings[6]
            , (android.view.View) bindings[9]
            , (icu.bestie.mage.common.view.RadiusButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (icu.bestie.mage.common.view.CountingProgress) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Only the root carries a tag to clear; the other views were found by ID.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass: there are no values to write, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
