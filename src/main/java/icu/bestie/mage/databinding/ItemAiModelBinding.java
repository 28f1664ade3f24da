/*
 * Exposes the three RecyclerViews of item_ai_model as public final fields and offers static
 * factories that create or wrap the layout. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_ai_model, which returns the concrete binding for that layout.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent().
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import icu.bestie.mage.R;

/**
 * Binding for item_ai_model: the three model lists of one level group.
 */
public abstract class ItemAiModelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleViewAdvanced;

  @NonNull
  public final RecyclerView recycleViewBasic;

  @NonNull
  public final RecyclerView recycleViewUltra;

  protected ItemAiModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView recycleViewAdvanced,
      @NonNull RecyclerView recycleViewBasic,
      @NonNull RecyclerView recycleViewUltra) {
    // The local field count tells the base class how many observable fields the subclass tracks;
    // the views arrive already found and cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleViewAdvanced = recycleViewAdvanced;
    this.recycleViewBasic = recycleViewBasic;
    this.recycleViewUltra = recycleViewUltra;
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiModelBinding>inflateInternal(inflater, R.layout.item_ai_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemAiModelBinding>inflateInternal(inflater, R.layout.item_ai_model, null, false, component);
  }

  public static ItemAiModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_ai_model layout.
    return (ItemAiModelBinding)bind(component, view, R.layout.item_ai_model);
  }
}
