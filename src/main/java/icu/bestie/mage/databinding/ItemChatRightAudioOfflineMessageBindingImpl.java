/*
 * Builds the concrete binding for the offline audio row: it maps the inflated view tree into an
 * array, casts each slot into the base class fields and tracks one dirty flag. The layout has no
 * variables or observed fields, so a rebind only clears that flag and changes no view.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemChatRightAudioOfflineMessageBindingImpl extends ItemChatRightAudioOfflineMessageBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, which is why mapBindings is asked for 8 slots. For example, R.id.image_avatar lands
        // in slot 7, which becomes imageAvatar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.voice_layout, 1);
        sViewsWithIds.put(R.id.image_play, 2);
        sViewsWithIds.put(R.id.avi_play_audio, 3);
        sViewsWithIds.put(R.id.avi_play_audio_loading, 4);
        sViewsWithIds.put(R.id.tv_voice_time, 5);
        sViewsWithIds.put(R.id.countingProgress, 6);
        sViewsWithIds.put(R.id.image_avatar, 7);
    }

    public ItemChatRightAudioOfflineMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to fill the array before this() runs, because Java only allows
        // expressions as arguments to that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatRightAudioOfflineMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Each cast must agree
        // with the slot numbers in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[3]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[4]
            , (icu.bestie.mage.common.view.CountingProgress) bindings[6]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        // Clears the root's tag once mapping has used it. setRootTag then attaches this binding to
        // the root so later bind calls can find it.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the lock on this, then asks ViewDataBinding to schedule a rebind
     * outside the lock. The field starts with every bit set, but the constructor's call here
     * lowers it to 1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id is accepted, nothing is stored, and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because with zero local fields nothing is ever observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, since there are no expressions to evaluate for these views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
