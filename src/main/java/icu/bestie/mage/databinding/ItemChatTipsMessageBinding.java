/*
 * Holds the title view of the item_chat_tips_message layout and offers static factories that
 * inflate the layout or wrap an existing view. Factories without a component argument delegate to
 * the deprecated ones using DataBindingUtil's default component. The root is not exposed here.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

public abstract class ItemChatTipsMessageBinding extends ViewDataBinding {
  /**
   * This is the only view this class exposes. The subclass takes it from slot 1.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the title view as given, with no checks.
   */
  protected ItemChatTipsMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemChatTipsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatTipsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatTipsMessageBinding>inflateInternal(inflater, R.layout.item_chat_tips_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ItemChatTipsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatTipsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatTipsMessageBinding>inflateInternal(inflater, R.layout.item_chat_tips_message, null, false, component);
  }

  public static ItemChatTipsMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatTipsMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from item_chat_tips_message.
    return (ItemChatTipsMessageBinding)bind(component, view, R.layout.item_chat_tips_message);
  }
}
