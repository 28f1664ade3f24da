/*
 * Declares the data-binding holder for item_adding_amount_pack, with one bindable
 * TIPayConfigItemsGoogleVip variable. It exposes a save button, the ConstraintLayout, the title,
 * info, price and price-symbol text views, and three plain views named selectedView,
 * unselectedView and triangle. Writing the variable goes through the abstract setData, which a
 * concrete subclass implements, while getData only returns the stored value. Instances come from
 * the static inflate and bind overloads, which all hand R.layout.item_adding_amount_pack to
 * ViewDataBinding with the default or a given binding component.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.TIPayConfigItemsGoogleVip;
import icu.bestie.mage.common.view.RadiusButton;

public abstract class ItemAddingAmountPackBinding extends ViewDataBinding {
  /**
   * Stored value read by getData; it is null before setData is called or when null is passed.
   */
  @Bindable
  protected TIPayConfigItemsGoogleVip mData;

  @NonNull
  public final RadiusButton btnSave;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView priceSymbol;

  /**
   * Typed as plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View triangle;

  @NonNull
  public final View unselectedView;

  /**
   * Protected so only subclasses construct it, passing views already located in the inflated
   * layout.
   */
  protected ItemAddingAmountPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull RadiusButton btnSave,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView priceSymbol,
      @NonNull View selectedView, @NonNull AppCompatTextView title, @NonNull View triangle,
      @NonNull View unselectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.info = info;
    this.price = price;
    this.priceSymbol = priceSymbol;
    this.selectedView = selectedView;
    this.title = title;
    this.triangle = triangle;
    this.unselectedView = unselectedView;
  }

  /**
   * Abstract: the subclass decides how and when the value reaches the views.
   */
  public abstract void setData(@Nullable TIPayConfigItemsGoogleVip data);

  @Nullable
  public TIPayConfigItemsGoogleVip getData() {
    return mData;
  }

  @NonNull
  public static ItemAddingAmountPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the root is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddingAmountPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddingAmountPackBinding>inflateInternal(inflater, R.layout.item_adding_amount_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddingAmountPackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddingAmountPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddingAmountPackBinding>inflateInternal(inflater, R.layout.item_adding_amount_pack, null, false, component);
  }

  @NonNull
  public static ItemAddingAmountPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddingAmountPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_adding_amount_pack.
    return (ItemAddingAmountPackBinding)bind(component, view, R.layout.item_adding_amount_pack);
  }
}
