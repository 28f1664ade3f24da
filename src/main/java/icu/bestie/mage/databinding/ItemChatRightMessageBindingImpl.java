/*
 * Builds the concrete binding for the right-side message row. It maps the inflated tree into eight
 * slots, hands seven of them to the base constructor and keeps the root in a private field. With
 * no variables or observed fields, rebinding only clears a single dirty flag.
 */
package icu.bestie.mage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemChatRightMessageBindingImpl extends ItemChatRightMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the seven ids take slots 1 to 7 and the array size is 8. For
        // example, R.id.avi_loading maps to slot 5, which is cast to ProgressBar for aviLoading.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 1);
        sViewsWithIds.put(R.id.ll_chat_right, 2);
        sViewsWithIds.put(R.id.image_send_card_view, 3);
        sViewsWithIds.put(R.id.image_send, 4);
        sViewsWithIds.put(R.id.avi_loading, 5);
        sViewsWithIds.put(R.id.tv_message, 6);
        sViewsWithIds.put(R.id.image_avatar, 7);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemChatRightMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built by mapBindings as an argument to this(), which is the only place it
        // can be computed before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatRightMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers above. Here linearLayout takes slot 1, not the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[7]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root gets its own field because no base class field holds slot 0 in this layout.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag after mapping, then setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one dirty bit while holding the lock on this, then requests a rebind outside it. This
     * replaces the all-ones starting value during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true between construction or invalidateAll and the next executeBindings.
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
     * Accepts any id and returns true without storing anything, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no fields are observed when the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and touches no views.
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
