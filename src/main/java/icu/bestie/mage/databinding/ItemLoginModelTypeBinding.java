/*
 * Data-binding entry points for the item_login_model_type layout, whose only view with an id is
 * the RadiusButton exposed as btnType. The overloads without a component forward to the deprecated
 * ones, passing DataBindingUtil's default component. Those inflate R.layout.item_login_model_type
 * through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated.
 * ItemLoginModelTypeBindingImpl supplies the constructor's view lookup.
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
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Binding for item_login_model_type: the page marker of the companion previews.
 */
public abstract class ItemLoginModelTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadiusButton btnType;

  protected ItemLoginModelTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RadiusButton btnType) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once at construction from the view the subclass found for R.id.btn_type, and never
    // reassigned.
    this.btnType = btnType;
  }

  @NonNull
  public static ItemLoginModelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginModelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values go straight to the inflater; the overload without them
    // passes null and false, so its view is inflated detached.
    return ViewDataBinding.<ItemLoginModelTypeBinding>inflateInternal(inflater, R.layout.item_login_model_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginModelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginModelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoginModelTypeBinding>inflateInternal(inflater, R.layout.item_login_model_type, null, false, component);
  }

  public static ItemLoginModelTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginModelTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is bound as an item_login_model_type layout, so it must be the root of that layout
    // for the cast to hold.
    return (ItemLoginModelTypeBinding)bind(component, view, R.layout.item_login_model_type);
  }
}
