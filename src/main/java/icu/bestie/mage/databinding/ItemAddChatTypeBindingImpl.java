/*
 * Shows one AddChatBean's selection state in the item_add_chat_type views. The cover URL loads
 * into the avatar, selectColor tints the container, and a third image view is invisible unless the
 * bean is selected. setData and invalidateAll only record dirty bits and request a rebind.
 * executeBindings applies all three updates together whenever the data bit 0x1 or the refresh bit
 * 0x2 is set.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.bean.AddChatBean;

public class ItemAddChatTypeBindingImpl extends ItemAddChatTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemAddChatTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected by index: 0 is the container, 1 the avatar, and 2 the image
        // toggled by selection, which has no public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddChatTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.imageAvatar.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the refresh bit so the first pass runs even without data. That pass gives tint
        // colour 0, a null image URL and an invisible toggled image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one routed to setData; any other id returns false.
        if (1 == variableId) {
            setData((AddChatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AddChatBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending refresh bit while adding the data bit.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setData during this pass schedules a new
            // pass rather than being dropped.
            mDirtyFlags = 0;
        }
        AddChatBean data = mData;

        boolean dataSelected = false;
        int dataSelectColor = 0;
        java.lang.String dataCover = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null data, selectColor stays 0 and selected stays false, so the image ends
                // up hidden.
                if (data != null) {
                    // read data.selected
                    dataSelected = data.isSelected();
                    // read data.selectColor
                    dataSelectColor = data.getSelectColor();
                    // read data.cover
                    dataCover = data.getCover();
                }


                // read !data.selected
                androidxDatabindingViewDataBindingSafeUnboxDataSelected = !dataSelected;
        }
        // For example, selected true gives an invisible flag of false, so the image shows and the
        // container takes selectColor. Selected false sets the flag to true and hides it.
        if ((dirtyFlags & 0x3L) != 0) {

            icu.bestie.mage.utils.ExpansionKt.setImageViewLoadUrl(this.imageAvatar, dataCover);
            icu.bestie.mage.utils.ExpansionKt.setViewTintNewColor(this.linearLayout, dataSelectColor);
            // Passes the negated selection, so the image is invisible exactly when the item is not
            // selected.
            icu.bestie.mage.utils.ExpansionKt.setViewIsInvisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxDataSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
