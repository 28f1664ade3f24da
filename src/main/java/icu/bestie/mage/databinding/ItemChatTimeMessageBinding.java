/*
 * Holds the two views of the item_chat_time_message layout and offers static factories that
 * inflate it or wrap an existing view. Factories without a component argument delegate to the
 * deprecated ones using DataBindingUtil's default component.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public abstract class ItemChatTimeMessageBinding extends ViewDataBinding {
  /**
   * The subclass fills this with slot 0, so it is the layout's root view.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Stores both views as given, with no lookup or checks.
   */
  protected ItemChatTimeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearLayout, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tvMessage = tvMessage;
  }

  /**
   * Attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemChatTimeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatTimeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTimeMessageBinding>inflateInternal(inflater, R.layout.item_chat_time_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ItemChatTimeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatTimeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatTimeMessageBinding>inflateInternal(inflater, R.layout.item_chat_time_message, null, false, component);
  }

  public static ItemChatTimeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTimeMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from item_chat_time_message.
    return (ItemChatTimeMessageBinding)bind(component, view, R.layout.item_chat_time_message);
  }
}
