/*
 * Concrete binding for item_ai_small_model that only looks views up: mapBindings fills seven slots
 * and the constructor hands them to the base fields. executeBindings has no expressions to apply,
 * so it just clears the dirty flags. Row content therefore changes only when callers set the
 * exposed views themselves.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemAiSmallModelBindingImpl extends ItemAiSmallModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 belong to the mapped ids and slot 0 to the root, giving the seven slots
        // requested below.
        sViewsWithIds.put(R.id.tv_model_name, 1);
        sViewsWithIds.put(R.id.tvModelDesc, 2);
        sViewsWithIds.put(R.id.tv_power_consume, 3);
        sViewsWithIds.put(R.id.tv_power_consume_discard, 4);
        sViewsWithIds.put(R.id.btn_member, 5);
        sViewsWithIds.put(R.id.tv_ai_model_try_out, 6);
    }

    public ItemAiSmallModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAiSmallModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is by field name, so the slot indices come out as 5, 0, 6, 2, 1, 3, 4.
        super(bindingComponent, root, 0
            , (icu.bestie.mage.common.view.RadiusButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Schedules one pass whose only effect is to clear the flags.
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
            // True from construction until executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no bound variables, so clearing the pending state is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
