/*
 * Gives typed access to the item_select_chat_model layout: one image view field and a
 * ChatModelBean variable. The bean is kept in the protected mData field, exposed by getData and
 * written only through the abstract setData, which ItemSelectChatModelBindingImpl implements. The
 * static inflate overloads inflate the layout through ViewDataBinding.inflateInternal and cast the
 * result. The bind overloads wrap an already inflated view. Overloads without a component use
 * DataBindingUtil's default component.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public abstract class ItemSelectChatModelBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageModel;

    @Bindable
    protected icu.bestie.mage.bean.ChatModelBean mData;

    protected ItemSelectChatModelBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageModel = imageModel;
    }


    /**
     * ItemSelectChatModelBindingImpl implements this by storing the bean only.
     */
    public abstract void setData(@Nullable icu.bestie.mage.bean.ChatModelBean data);

    @Nullable
    public icu.bestie.mage.bean.ChatModelBean getData() {
        // Returns the last bean given to setData, or null before any was set.
        return mData;
    }

    @NonNull
    public static ItemSelectChatModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectChatModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout id and returns the matching binding, which is
        // cast here.
        return ((ItemSelectChatModelBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_select_chat_model, root, attachToRoot, component)));
    }


    @NonNull
    public static ItemSelectChatModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectChatModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates a detached view without parent layout parameters.
        return ((ItemSelectChatModelBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_select_chat_model, null, false, component)));
    }

    @NonNull
    public static ItemSelectChatModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectChatModelBinding bind(View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind creates for this layout id and view.
        return (ItemSelectChatModelBinding) bind(component, view, R.layout.item_select_chat_model);
    }

}
