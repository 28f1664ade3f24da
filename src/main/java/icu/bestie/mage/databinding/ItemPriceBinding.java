/*
 * Holds the typed references to the item_price layout's views, which are a buy button, a card, a
 * list, a price text and a title text, plus a PriceInfoBean data variable. A caller gets an
 * instance through an inflate or bind factory, passes a bean to setData, and can reach the views
 * directly through the public fields. The concrete subclass implements setData and decides how the
 * bean reaches the views.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.PriceInfoBean;
import icu.bestie.mage.common.view.RadiusButton;

public abstract class ItemPriceBinding extends ViewDataBinding {
  /**
   * Like the other view fields, assigned once in the constructor and never null.
   */
  @NonNull
  public final RadiusButton btnBuy;

  @NonNull
  public final CardView cardView;

  /**
   * Exposed so a caller can attach an adapter and layout manager to the nested list.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass in setData and returned unchanged by getData; it may be null.
   */
  @Bindable
  protected PriceInfoBean mData;

  /**
   * The subclass passes each view after casting it from its slot in the mapped array; the local
   * field count says how many observable fields are tracked.
   */
  protected ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusButton btnBuy, CardView cardView, RecyclerView recycleView, AppCompatTextView tvPrice,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.cardView = cardView;
    this.recycleView = recycleView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * The concrete class implements this, and decides whether the bean is only stored or also
   * scheduled for binding.
   */
  public abstract void setData(@Nullable PriceInfoBean data);

  @Nullable
  public PriceInfoBean getData() {
    return mData;
  }

  /**
   * Inflates item_price with the default component from DataBindingUtil; if attachToRoot is false,
   * root is used only for layout parameters.
   */
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All root-taking inflate overloads end here; inflateInternal inflates R.layout.item_price and
   * returns the binding for its root.
   */
  @NonNull
  @Deprecated
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceBinding>inflateInternal(inflater, R.layout.item_price, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null root, attachToRoot false and the default component.
   */
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters come only from the layout file.
    return ViewDataBinding.<ItemPriceBinding>inflateInternal(inflater, R.layout.item_price, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_price rather than creating new views.
   */
  public static ItemPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the inherited bind for layout item_price.
    return (ItemPriceBinding)bind(component, view, R.layout.item_price);
  }
}
