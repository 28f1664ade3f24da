/*
 * Holds typed references to three views of the item_memory layout: a title text, a more icon and a
 * list. This layout has no data variable. A caller gets an instance from inflate or bind and sets
 * the text, the icon handling and the list adapter directly through the public fields.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import icu.bestie.mage.R;

public abstract class ItemMemoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass passes each view after reading it from its slot in the mapped array; the local
   * field count it passes is 0.
   */
  protected ItemMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMore, RecyclerView recycleView, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.recycleView = recycleView;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates item_memory with the default component; root gives layout parameters and, when
   * attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ItemMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root-taking inflate overloads arrive here; inflateInternal inflates R.layout.item_memory
   * and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ItemMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemoryBinding>inflateInternal(inflater, R.layout.item_memory, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null root with attachToRoot false, using the default component.
   */
  @NonNull
  public static ItemMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view's layout parameters come only from the layout
    // itself.
    return ViewDataBinding.<ItemMemoryBinding>inflateInternal(inflater, R.layout.item_memory, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_memory; no new views are created.
   */
  public static ItemMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the inherited bind for layout item_memory.
    return (ItemMemoryBinding)bind(component, view, R.layout.item_memory);
  }
}
