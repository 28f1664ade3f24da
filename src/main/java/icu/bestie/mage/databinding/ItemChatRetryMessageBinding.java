/*
 * Gives typed access to the single view of the item_chat_retry_message layout, retryLayout; the
 * layout has no bound variables. The inflate overloads build a new tree and bind wraps an existing
 * one. Each path ends in a concrete subclass that supplies the view to the constructor.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public abstract class ItemChatRetryMessageBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass passes slot 0 of its bindings here.
   */
  @NonNull
  public final LinearLayoutCompat retryLayout;

  protected ItemChatRetryMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat retryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryLayout = retryLayout;
  }

  @NonNull
  public static ItemChatRetryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRetryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout with the given component; attachToRoot decides whether the tree joins
    // root.
    return ViewDataBinding.<ItemChatRetryMessageBinding>inflateInternal(inflater, R.layout.item_chat_retry_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatRetryMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRetryMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree is detached.
    return ViewDataBinding.<ItemChatRetryMessageBinding>inflateInternal(inflater, R.layout.item_chat_retry_message, null, false, component);
  }

  public static ItemChatRetryMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRetryMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree from this layout rather than inflating a new one.
    return (ItemChatRetryMessageBinding)bind(component, view, R.layout.item_chat_retry_message);
  }
}
