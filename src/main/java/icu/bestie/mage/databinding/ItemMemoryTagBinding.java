/*
 * Declares the binding for the item_memory_tag layout with a single TagBean data variable and no
 * public view fields. Callers obtain an instance through inflate or bind and then call setData.
 * The subclass applies the bean's tag name to its private button on the next binding pass.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.TagBean;

public abstract class ItemMemoryTagBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setData and returned as is by getData; null is allowed and
   * clears the bound text.
   */
  @Bindable
  protected TagBean mData;

  /**
   * No view parameters: none of this layout's views are exposed, and the subclass holds them
   * privately.
   */
  protected ItemMemoryTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the bean, flag it dirty and schedule a rebind instead of updating the
   * view immediately.
   */
  public abstract void setData(@Nullable TagBean data);

  @Nullable
  public TagBean getData() {
    return mData;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemMemoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.item_memory_tag and returns the binding created for its
   * root.
   */
  @NonNull
  @Deprecated
  public static ItemMemoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemoryTagBinding>inflateInternal(inflater, R.layout.item_memory_tag, root, attachToRoot, component);
  }

  /**
   * Same as passing a null root, attachToRoot false and the default component.
   */
  @NonNull
  public static ItemMemoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemoryTagBinding>inflateInternal(inflater, R.layout.item_memory_tag, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_memory_tag instead of inflating a new one.
   */
  public static ItemMemoryTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemoryTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for layout item_memory_tag.
    return (ItemMemoryTagBinding)bind(component, view, R.layout.item_memory_tag);
  }
}
