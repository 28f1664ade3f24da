/*
 * Abstract binding for item_award that exposes the share row, complete button, imvX image and
 * title as public fields, and carries one variable, the AwardBean in mData. setData is left to the
 * implementation, which rebinds the views from the bean; getData returns what was last stored. The
 * static inflate and bind factories all resolve R.layout.item_award through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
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

import icu.bestie.mage.R;
import icu.bestie.mage.bean.AwardBean;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Binding for item_award: a reward task, bound to an AwardBean (cover, title,
 * description and the coin, AI build and message rewards it gives).
 */
public abstract class ItemAwardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat allShare;

  @NonNull
  public final RadiusButton btnToComplete;

  @NonNull
  public final AppCompatImageView imvX;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected AwardBean mData;

  /**
   * Only the four views with ids are exposed; views filled purely from the bean stay private in
   * the implementation.
   */
  protected ItemAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayoutCompat allShare,
      @NonNull RadiusButton btnToComplete,
      @NonNull AppCompatImageView imvX,
      @NonNull AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allShare = allShare;
    this.btnToComplete = btnToComplete;
    this.imvX = imvX;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind; null is accepted and
   * empties the bound texts.
   */
  public abstract void setData(@Nullable AwardBean data);

  @Nullable
  public AwardBean getData() {
    // Returns what setData last stored, or null before any call.
    return mData;
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; the row is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAwardBinding>inflateInternal(inflater, R.layout.item_award, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAwardBinding>inflateInternal(inflater, R.layout.item_award, null, false, component);
  }

  public static ItemAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_award layout.
    return (ItemAwardBinding)bind(component, view, R.layout.item_award);
  }
}
