/*
 * Declares the views of fragment_monthly_price and one bindable variable, a PriceInfoBean, for a
 * data-binding layout. The class is abstract: the concrete subclass implements setData and copies
 * the bean's strings into the text views. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Overloads called
 * without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.PriceInfoBean;
import icu.bestie.mage.common.view.RadiusButton;

public abstract class FragmentMonthlyPriceBinding extends ViewDataBinding {
  @NonNull
  public final RadiusButton btnPay;

  @NonNull
  public final AppCompatImageView imagePremium;

  @NonNull
  public final AppCompatImageView imageStandard;

  @NonNull
  public final LinearLayoutCompat linearLayoutPremium;

  @NonNull
  public final LinearLayoutCompat linearLayoutStandard;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSelectMerchandise;

  @NonNull
  public final AppCompatTextView tvStandard;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setData. getData returns the last value set, which is null until
   * setData is first called.
   */
  @Bindable
  protected PriceInfoBean mData;

  /**
   * The view arguments arrive already resolved by the subclass. _localFieldCount is the number of
   * observable fields the base class tracks for this layout.
   */
  protected FragmentMonthlyPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusButton btnPay, AppCompatImageView imagePremium, AppCompatImageView imageStandard,
      LinearLayoutCompat linearLayoutPremium, LinearLayoutCompat linearLayoutStandard,
      RecyclerView recycleView, AppCompatTextView tvDate, AppCompatTextView tvPremium,
      AppCompatTextView tvPrice, AppCompatTextView tvSelectMerchandise,
      AppCompatTextView tvStandard, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.imagePremium = imagePremium;
    this.imageStandard = imageStandard;
    this.linearLayoutPremium = linearLayoutPremium;
    this.linearLayoutStandard = linearLayoutStandard;
    this.recycleView = recycleView;
    this.tvDate = tvDate;
    this.tvPremium = tvPremium;
    this.tvPrice = tvPrice;
    this.tvSelectMerchandise = tvSelectMerchandise;
    this.tvStandard = tvStandard;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementing class can mark this variable dirty and schedule a rebind when it
   * is set.
   */
  public abstract void setData(@Nullable PriceInfoBean data);

  @Nullable
  public PriceInfoBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentMonthlyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default component, so callers never need to pass the deprecated
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding class registered for it.
    // The cast assumes that fragment_monthly_price maps to this type. As with inflater.inflate,
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<FragmentMonthlyPriceBinding>inflateInternal(inflater, R.layout.fragment_monthly_price, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthlyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthlyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view detached, so the caller is responsible for
    // adding it to a hierarchy.
    return ViewDataBinding.<FragmentMonthlyPriceBinding>inflateInternal(inflater, R.layout.fragment_monthly_price, null, false, component);
  }

  public static FragmentMonthlyPriceBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_monthly_price, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMonthlyPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout id. The cast therefore holds
    // only for views inflated from this layout.
    return (FragmentMonthlyPriceBinding)bind(component, view, R.layout.fragment_monthly_price);
  }
}
