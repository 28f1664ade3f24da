/*
 * Connects item_login_model's views to fields and tracks the LoginModelBean through mDirtyFlags.
 * setData stores the bean, sets a bit under the object's lock and requests a rebind, as other
 * bindings of this kind do. executeBindings here reads nothing from mData and only zeroes the
 * flags, so no view content changes when the bean is set. The image and video are left to the
 * holder of the binding.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemLoginModelBindingImpl extends ItemLoginModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The video and image views take slots 1 and 2 of the three-slot array. Slot 0 is the
        // tagged root.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.image_model, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemLoginModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots that the private constructor casts in place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLoginModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.VideoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty. The resulting pass just clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that stands for all variables.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after setData or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setData. Other ids return false.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.LoginModelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.LoginModelBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Held under the lock shared with executeBindings, so the flag update is not
            // interleaved with a clear.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bean property are notified even though this class writes no views from
        // it.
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
            // Clears every pending bit, which makes hasPendingBindings false again. No view is
            // written.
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
