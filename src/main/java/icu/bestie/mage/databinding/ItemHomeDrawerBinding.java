/*
 * Binds one item_home_drawer row to a HomeDrawerBean. Callers set the bean with setData, and the
 * subclass schedules a rebind that pushes its background, icon and name into the views.
 * layoutHomeDrawer is the only view exposed by name; the icon and text views stay inside the
 * subclass. getData returns whatever was last set, including null.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.HomeDrawerBean;

/**
 * Binding for item_home_drawer: one entry of the home drawer, bound to a HomeDrawerBean.
 */
public abstract class ItemHomeDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutHomeDrawer;

  @Bindable
  protected HomeDrawerBean mData;

  protected ItemHomeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayoutCompat layoutHomeDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHomeDrawer = layoutHomeDrawer;
  }

  /**
   * Implementations store the bean in mData and mark it dirty, so the next rebind applies it.
   */
  public abstract void setData(@Nullable HomeDrawerBean data);

  @Nullable
  public HomeDrawerBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding cast to this type.
    return ViewDataBinding.<ItemHomeDrawerBinding>inflateInternal(inflater, R.layout.item_home_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeDrawerBinding>inflateInternal(inflater, R.layout.item_home_drawer, null, false, component);
  }

  public static ItemHomeDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view of item_home_drawer yields a binding of this type.
    return (ItemHomeDrawerBinding)bind(component, view, R.layout.item_home_drawer);
  }
}
