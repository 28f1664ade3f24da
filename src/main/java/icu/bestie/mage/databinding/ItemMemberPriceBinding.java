/*
 * Holds typed references to the views of the item_member_price layout and the
 * TIPayConfigItemsGoogleVip record shown in them. A caller gets an instance from one of the
 * inflate or bind factories, then passes the record to setData. The concrete subclass implements
 * setData and copies the record's values into the views on the next binding pass. The view fields
 * are fixed at construction, while mData changes with each setData call.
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

/**
 * The subclass constructor receives each view already cast from the layout scan and passes it to
 * the constructor below, so every public view field is assigned exactly once.
 */
public abstract class ItemMemberPriceBinding extends ViewDataBinding {
  @NonNull
  public final RadiusButton btnSave;

  @NonNull
  public final RadiusButton btnTypePro;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView priceSymbol;

  @NonNull
  public final View selectedView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View triangle;

  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final View unselectedView;

  /**
   * Only the subclass writes this, in setData, and getData hands it back unchanged; it may be
   * null, and in that case the bound texts are cleared.
   */
  @Bindable
  protected TIPayConfigItemsGoogleVip mData;

  /**
   * The third argument is the count of observable local fields; the subclass passes 0, so no field
   * listeners are registered.
   */
  protected ItemMemberPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusButton btnSave, RadiusButton btnTypePro, ConstraintLayout constraintLayout,
      AppCompatTextView info, AppCompatTextView price, AppCompatTextView priceSymbol,
      View selectedView, AppCompatTextView title, View triangle, AppCompatTextView tvFree,
      View unselectedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnTypePro = btnTypePro;
    this.constraintLayout = constraintLayout;
    this.info = info;
    this.price = price;
    this.priceSymbol = priceSymbol;
    this.selectedView = selectedView;
    this.title = title;
    this.triangle = triangle;
    this.tvFree = tvFree;
    this.unselectedView = unselectedView;
  }

  /**
   * Implementations store the record, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setData(@Nullable TIPayConfigItemsGoogleVip data);

  @Nullable
  public TIPayConfigItemsGoogleVip getData() {
    return mData;
  }

  /**
   * Inflates item_member_price with the default component from DataBindingUtil; when attachToRoot
   * is false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All the inflating overloads end here or in the root-less variant below; inflateInternal
   * inflates R.layout.item_member_price and returns the binding created for it.
   */
  @NonNull
  @Deprecated
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemberPriceBinding>inflateInternal(inflater, R.layout.item_member_price, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root and attachToRoot false, using the default component.
   */
  @NonNull
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemberPriceBinding>inflateInternal(inflater, R.layout.item_member_price, null, false, component);
  }

  /**
   * For a view already inflated from item_member_price, for example by an adapter; this does not
   * inflate anything new.
   */
  public static ItemMemberPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the inherited static bind returns the general ViewDataBinding type
   * for the given layout id.
   */
  @Deprecated
  public static ItemMemberPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemberPriceBinding)bind(component, view, R.layout.item_member_price);
  }
}
