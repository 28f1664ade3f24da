/*
 * Shows a language row by writing the TILanguage's name into one text view. setData and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings reads and zeroes those bits and writes the name whenever 0x1 or 0x2 was set.
 * selectedView is found by id only and is never written here.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // selected_view takes slot 2 of the three-slot bindings array. Slots 0 and 1 are the
        // tagged root and name view.
        sViewsWithIds.put(R.id.selected_view, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots that the private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // The root and name view were located by tag, so those tags are cleared. selectedView was
        // found by id and keeps its own.
        this.constraintLayout.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // First pass with everything dirty, so the name shows null text until a language is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own passes the 0x3 check and stands for all variables.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id yields false.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.TILanguage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.TILanguage Data) {
        this.mData = Data;
        synchronized(this) {
            // Uses the same lock as the read-and-clear in executeBindings, so the bit survives a
            // concurrent pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners, then schedules a rebind rather than running one now.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing together lets a later setData queue a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        icu.bestie.mage.bean.TILanguage data = mData;

        // For example, flags of 0x1 after setData give 0x1 & 0x3 = 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null language leaves the name null, and the text view is emptied.
                if (data != null) {
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText skips the write when the name is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
