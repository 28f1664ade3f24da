/*
 * Wraps the item_chat_header_message_init layout, which exposes no child views and declares no
 * variables. The binding mostly serves to inflate the row and keep its root at hand. The inflate
 * and bind overloads pass DataBindingUtil's default component down to the variants that call
 * ViewDataBinding. A caller that needs the view itself uses getRoot on the result.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

/**
 * Binding for item_chat_header_message_init: the empty head row of a chat.
 */
public abstract class ItemChatHeaderMessageInitBinding extends ViewDataBinding {
  /**
   * Takes only the root and the field count, since there are no named views to store.
   */
  protected ItemChatHeaderMessageInitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChatHeaderMessageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHeaderMessageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the new view is added to root at once, and
    // when false root only lends its layout params.
    return ViewDataBinding.<ItemChatHeaderMessageInitBinding>inflateInternal(inflater, R.layout.item_chat_header_message_init, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatHeaderMessageInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHeaderMessageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatHeaderMessageInitBinding>inflateInternal(inflater, R.layout.item_chat_header_message_init, null, false, component);
  }

  public static ItemChatHeaderMessageInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatHeaderMessageInitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatHeaderMessageInitBinding)bind(component, view, R.layout.item_chat_header_message_init);
  }
}
