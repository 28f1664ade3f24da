/*
 * Exposes the views of item_ai_small_model (the member button, the root ConstraintLayout and five
 * text views) as public final fields. The binding declares no variables, so callers write view
 * content directly through these fields. Static inflate overloads build a new view tree and bind
 * wraps an existing one, all through ViewDataBinding with R.layout.item_ai_small_model. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Binding for item_ai_small_model: one AI model row; the adapter fills its views.
 */
public abstract class ItemAiSmallModelBinding extends ViewDataBinding {
  @NonNull
  public final RadiusButton btnMember;

  /**
   * The layout root is published here as a field, so callers can reach it with its concrete type
   * instead of casting getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView tvAiModelTryOut;

  @NonNull
  public final AppCompatTextView tvModelDesc;

  @NonNull
  public final AppCompatTextView tvModelName;

  @NonNull
  public final AppCompatTextView tvPowerConsume;

  @NonNull
  public final AppCompatTextView tvPowerConsumeDiscard;

  protected ItemAiSmallModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RadiusButton btnMember,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView tvAiModelTryOut,
      @NonNull AppCompatTextView tvModelDesc,
      @NonNull AppCompatTextView tvModelName,
      @NonNull AppCompatTextView tvPowerConsume,
      @NonNull AppCompatTextView tvPowerConsumeDiscard) {
    // Views are passed in field-name order and must already carry their layout types, cast by the
    // implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMember = btnMember;
    this.constraintLayout = constraintLayout;
    this.tvAiModelTryOut = tvAiModelTryOut;
    this.tvModelDesc = tvModelDesc;
    this.tvModelName = tvModelName;
    this.tvPowerConsume = tvPowerConsume;
    this.tvPowerConsumeDiscard = tvPowerConsumeDiscard;
  }

  @NonNull
  public static ItemAiSmallModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row layout params from that parent
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiSmallModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiSmallModelBinding>inflateInternal(inflater, R.layout.item_ai_small_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiSmallModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiSmallModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless variant: the root is inflated without layout params and left detached.
    return ViewDataBinding.<ItemAiSmallModelBinding>inflateInternal(inflater, R.layout.item_ai_small_model, null, false, component);
  }

  public static ItemAiSmallModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiSmallModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_ai_small_model layout; the cast relies
    // on the layout id selecting this binding type.
    return (ItemAiSmallModelBinding)bind(component, view, R.layout.item_ai_small_model);
  }
}
