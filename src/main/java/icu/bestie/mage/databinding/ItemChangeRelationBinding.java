/*
 * Abstract binding for item_change_relation that exposes the member button, check image, root
 * LinearLayoutCompat and title as public final fields. It declares no variables, so callers fill
 * and toggle the row through those fields. The static inflate overloads create the layout and bind
 * wraps an existing one, all resolved through ViewDataBinding with R.layout.item_change_relation;
 * overloads without a component use DataBindingUtil's default.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Binding for item_change_relation: one selectable option row (a relation or a language).
 */
public abstract class ItemChangeRelationBinding extends ViewDataBinding {
  @NonNull
  public final RadiusButton btnMember;

  @NonNull
  public final AppCompatImageView imageChecked;

  /**
   * The layout root, exposed so callers can reach it with its concrete type.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemChangeRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RadiusButton btnMember,
      @NonNull AppCompatImageView imageChecked,
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull AppCompatTextView tvTitle) {
    // Views come in field-name order, already found and cast by the implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMember = btnMember;
    this.imageChecked = imageChecked;
    this.linearLayout = linearLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemChangeRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; root still supplies layout params
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChangeRelationBinding>inflateInternal(inflater, R.layout.item_change_relation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout params from a container.
    return ViewDataBinding.<ItemChangeRelationBinding>inflateInternal(inflater, R.layout.item_change_relation, null, false, component);
  }

  public static ItemChangeRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_change_relation layout.
    return (ItemChangeRelationBinding)bind(component, view, R.layout.item_change_relation);
  }
}
