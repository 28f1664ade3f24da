/*
 * Gives typed access to the item_chat_error_message layout: its root LinearLayoutCompat and the
 * tvMessage text view. It also offers the inflate and bind entry points that produce the binding.
 * Each short overload forwards to a variant carrying a binding component, filling in
 * DataBindingUtil's default, and only those variants call into ViewDataBinding. No variables are
 * declared, so callers set the message text on tvMessage themselves.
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

/**
 * Binding for item_chat_error_message: the bubble that tells a reply failed.
 */
public abstract class ItemChatErrorMessageBinding extends ViewDataBinding {
  /**
   * The layout's root view, the same object getRoot returns, since the subclass passes slot 0
   * here.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView tvMessage;

  protected ItemChatErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemChatErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns that layout's binding; the explicit type
    // argument casts it to this class.
    return ViewDataBinding.<ItemChatErrorMessageBinding>inflateInternal(inflater, R.layout.item_chat_error_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatErrorMessageBinding>inflateInternal(inflater, R.layout.item_chat_error_message, null, false, component);
  }

  public static ItemChatErrorMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatErrorMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_chat_error_message layout, since the result is cast to
    // this type.
    return (ItemChatErrorMessageBinding)bind(component, view, R.layout.item_chat_error_message);
  }
}
