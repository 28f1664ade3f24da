/*
 * Gives typed access to the item_report_chat_message layout: one RadiusButton field and a
 * DoLikeBean variable. The bean sits in the protected mData field and is read back by getData. It
 * is written only through the abstract setData, which ItemReportChatMessageBindingImpl implements
 * by also marking the binding dirty. The static inflate and bind overloads create or attach the
 * binding for that layout id. Those without a component argument use DataBindingUtil's default
 * component.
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

public abstract class ItemReportChatMessageBinding extends ViewDataBinding {

    public final icu.bestie.mage.common.view.RadiusButton btnType;

    @Bindable
    protected icu.bestie.mage.bean.DoLikeBean mData;

    protected ItemReportChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, icu.bestie.mage.common.view.RadiusButton btnType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnType = btnType;
    }


    /**
     * Implemented in ItemReportChatMessageBindingImpl, which stores the bean and schedules a
     * rebind.
     */
    public abstract void setData(@Nullable icu.bestie.mage.bean.DoLikeBean data);

    @Nullable
    public icu.bestie.mage.bean.DoLikeBean getData() {
        // Returns the last bean passed to setData, or null before any was set.
        return mData;
    }

    @NonNull
    public static ItemReportChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, which is cast to this
        // type.
        return ((ItemReportChatMessageBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_report_chat_message, root, attachToRoot, component)));
    }


    @NonNull
    public static ItemReportChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached view without parent layout parameters.
        return ((ItemReportChatMessageBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_report_chat_message, null, false, component)));
    }

    @NonNull
    public static ItemReportChatMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReportChatMessageBinding bind(View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind creates for this layout id and the given
        // view.
        return (ItemReportChatMessageBinding) bind(component, view, R.layout.item_report_chat_message);
    }

}
