/*
 * Gives typed access to the item_price_list layout, which exposes one title text view and declares
 * no data variable. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result. The bind overloads wrap a view that was
 * already inflated. Overloads without a component argument fill in DataBindingUtil's default
 * component before delegating.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public abstract class ItemPriceListBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding; ItemPriceListBindingImpl passes 0, as it
     * observes no fields.
     */
    protected ItemPriceListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated, so the cast matches the binding created
        // for item_price_list.
        return ((ItemPriceListBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_price_list, root, attachToRoot, component)));
    }


    @NonNull
    public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPriceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates a detached view that gets no parent layout
        // parameters.
        return ((ItemPriceListBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_price_list, null, false, component)));
    }

    @NonNull
    public static ItemPriceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPriceListBinding bind(View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind creates for this layout id and the given
        // view.
        return (ItemPriceListBinding) bind(component, view, R.layout.item_price_list);
    }

}
