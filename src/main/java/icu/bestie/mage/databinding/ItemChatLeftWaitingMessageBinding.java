/*
 * Exposes the six views of item_chat_left_waiting_message as final typed fields, together with
 * static factories that inflate that layout or bind a view already inflated from it. The inflate
 * overloads call ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind,
 * both with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the constructor in one call.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;

import net.center.blurview.ShapeBlurView;

@SuppressWarnings("unchecked")
public abstract class ItemChatLeftWaitingMessageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeBlurView blurView;

  /**
   * In ItemChatLeftWaitingMessageBindingImpl this is slot 0, the root view.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ProgressBar loading;

  /**
   * Same type as linearLayout, so the two could be swapped in the constructor call without a
   * compile error.
   */
  @NonNull
  public final LinearLayoutCompat messageLayout;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvWaitingContent;

  /**
   * Parameters follow alphabetical field order; two LinearLayoutCompat and two AppCompatTextView
   * arguments share types, so their order has to be checked by hand.
   */
  protected ItemChatLeftWaitingMessageBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ShapeBlurView blurView,
      LinearLayoutCompat linearLayout, ProgressBar loading, LinearLayoutCompat messageLayout,
      AppCompatTextView tvMessage, AppCompatTextView tvWaitingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.linearLayout = linearLayout;
    this.loading = loading;
    this.messageLayout = messageLayout;
    this.tvMessage = tvMessage;
    this.tvWaitingContent = tvWaitingContent;
  }

  @NonNull
  public static ItemChatLeftWaitingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftWaitingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the new tree or only serves as its intended
    // parent.
    return ViewDataBinding.<ItemChatLeftWaitingMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_waiting_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatLeftWaitingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftWaitingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot() into a hierarchy.
    return ViewDataBinding.<ItemChatLeftWaitingMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_waiting_message, null, false, component);
  }

  public static ItemChatLeftWaitingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatLeftWaitingMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_chat_left_waiting_message.
    return (ItemChatLeftWaitingMessageBinding)bind(component, view, R.layout.item_chat_left_waiting_message);
  }
}
