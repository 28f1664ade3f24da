/*
 * Implements the home drawer row binding. mapBindings collects the root and two children into
 * three slots, and setData records the bean, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then snapshots and clears the flags under the lock and reads selectBg, icon and
 * name from the bean. It applies them to the root background, the image and the text. A null bean
 * leaves the defaults 0, 0 and null to be applied.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeDrawerBindingImpl extends ItemHomeDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No child is looked up by id, yet slots 1 and 2 are still filled, since the constructor
        // reads them for the image and text views.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemHomeDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.layoutHomeDrawer.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full invalidation; executeBindings tests mask 0x3, so either this
                // bit or setData's 0x1 triggers a full apply.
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
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.HomeDrawerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.HomeDrawerBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and then zeroing under the lock means a setData arriving during the apply
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataSelectBg = 0;
        int dataIcon = 0;
        java.lang.String dataName = null;
        icu.bestie.mage.bean.HomeDrawerBean data = mData;

        // Example: after the constructor the flags are 0x2, and setData makes them 0x3; 0x3 & 0x3
        // is non-zero, so the bean values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataSelectBg = data.getSelectBg();
                    dataIcon = data.getIcon();
                    dataName = data.getName();
                }
        }
        // All three views are written together whenever either bit is set, since both bits fall
        // under the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            icu.bestie.mage.utils.ExpansionKt.setViewBackground(this.layoutHomeDrawer, dataSelectBg);
            icu.bestie.mage.utils.ExpansionKt.setImageViewResource(this.mboundView1, dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
