/*
 * Fills the item_chat_list views from the bound ChatListBean. setData stores the bean, sets a
 * dirty bit and requests a rebind; executeBindings later reads the bean once and writes its title,
 * date, avatar cover and selection state into the views. The dirty-flag long, guarded by
 * synchronizing on this, is the state shared between the setters and the binding pass.
 */
package icu.bestie.mage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChatListBindingImpl extends ItemChatListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no ID map: the five views are located by their tags, and no layouts are
        // included.
        sViewsWithIds = null;
    }

    public ItemChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 0 root, 1 selectBg, 2 imageAvatar, 3 tvTitle and 4 tvDate; these casts must
        // stay in line with the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[2]
            , (icu.bestie.mage.common.view.RadiusButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.constraintLayout.setTag(null);
        this.imageAvatar.setTag(null);
        this.selectBg.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit, so a first pass runs even
        // before setData is called, binding null data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; executeBindings tests against 0x3, so this bit
                // alone (0x2 & 0x3 = 0x2) triggers a full bind.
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
        // Id 1 is the data variable; any other id is refused by returning false.
        if (1 == variableId) {
            setData((icu.bestie.mage.bean.ChatListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable icu.bestie.mage.bean.ChatListBean Data) {
        mData = Data;
        synchronized(this) {
            // Because the bit is set under the same lock that executeBindings clears under, a
            // change made while a pass is running stays pending for the next pass.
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
        // Snapshots and clears the flags in one locked step, so this pass consumes only the bits
        // it sees here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPersonalityCover = null;
        boolean dataIsSelect = false;
        java.lang.String dataTitle = null;
        java.lang.String dataDateString = null;
        icu.bestie.mage.bean.ChatListBean data = mData;
        icu.bestie.mage.bean.PersonalityBean dataPersonality = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local keeps its default, so the views receive null text, a
                // null cover and false for selection.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.personality
                    dataPersonality = data.getPersonality();
                    // read data.isSelect
                    dataIsSelect = data.isSelect();
                    // read data.dateString
                    dataDateString = data.getDateString();
                }
                // A bean without a personality still binds its title and date; only the cover
                // stays null.
                if (dataPersonality != null) {
                    // read data.personality.cover
                    dataPersonalityCover = dataPersonality.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            icu.bestie.mage.utils.ExpansionKt.setImageViewLoadUrl(this.imageAvatar, dataPersonalityCover);
            icu.bestie.mage.utils.ExpansionKt.setViewIsVisible(this.selectBg, dataIsSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
