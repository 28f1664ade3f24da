/*
 * Gives typed access to the item_select_model layout, which exposes one GLSurfaceView field and
 * declares no data variable. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result. The bind overloads wrap an already inflated
 * view. Overloads without a component argument use DataBindingUtil's default component.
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

public abstract class ItemSelectModelBinding extends ViewDataBinding {

    public final android.opengl.GLSurfaceView liveLayoutGl;

    /**
     * The surface view arrives already located by ItemSelectModelBindingImpl; _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    protected ItemSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.opengl.GLSurfaceView liveLayoutGl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveLayoutGl = liveLayoutGl;
    }

    @NonNull
    public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, cast here to this type.
        return ((ItemSelectModelBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_select_model, root, attachToRoot, component)));
    }


    @NonNull
    public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false inflates a detached view without parent layout parameters.
        return ((ItemSelectModelBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.item_select_model, null, false, component)));
    }

    @NonNull
    public static ItemSelectModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSelectModelBinding bind(View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind creates for this layout id and view.
        return (ItemSelectModelBinding) bind(component, view, R.layout.item_select_model);
    }

}
