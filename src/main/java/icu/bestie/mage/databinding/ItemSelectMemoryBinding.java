/*
 * Gives typed access to the item_select_memory layout. It exposes a check box, the root
 * LinearLayoutCompat, a RecyclerView and a title text view as public final fields. The layout
 * declares no data variable, so the binding puts no values into these views. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an
 * already inflated view. Overloads without a component use DataBindingUtil's default component.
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

public abstract class ItemSelectMemoryBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatCheckBox checkView;

    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;

    public final androidx.recyclerview.widget.RecyclerView recycleView;

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * The four views arrive already located, picked by ItemSelectMemoryBindingImpl from its
     * bindings array; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemSelectMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatCheckBox checkView, androidx.appcompat.widget.LinearLayoutCompat linearLayout, androidx.recyclerview.widget.RecyclerView recycleView, androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkView = checkView;
        this.linearLayout = linearLayout;
        this.recycleView = recycleView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemSelectMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, cast here to this type.
        return ((ItemSelectMemoryBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_select_memory, root, attachToRoot, component)));
    }


    @NonNull
    public static ItemSelectMemoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectMemoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates a detached view without parent layout parameters.
        return ((ItemSelectMemoryBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_select_memory, null, false, component)));
    }

    @NonNull
    public static ItemSelectMemoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectMemoryBinding bind(View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind creates for this layout id and view.
        return (ItemSelectMemoryBinding) bind(component, view, R.layout.item_select_memory);
    }

}
