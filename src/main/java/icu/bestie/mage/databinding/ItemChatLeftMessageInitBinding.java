/*
 * Gives typed access to the root LinearLayoutCompat, a RecyclerView and a text view of the
 * item_chat_left_message_init layout. Static inflate and bind overloads lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, adding
 * DataBindingUtil.getDefaultComponent() when no component is given. A concrete subclass supplies
 * the three views once through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import icu.bestie.mage.R;

@SuppressWarnings("unchecked")
public abstract class ItemChatLeftMessageInitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * A RecyclerView shows no items until the caller sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Parameters are in alphabetical field order; the subclass maps them from slots 0, 2 and 1.
   */
  protected ItemChatLeftMessageInitBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayoutCompat linearLayout, RecyclerView recycleView,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recycleView = recycleView;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemChatLeftMessageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftMessageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the new tree; otherwise the caller attaches
    // getRoot().
    return ViewDataBinding.<ItemChatLeftMessageInitBinding>inflateInternal(inflater, R.layout.item_chat_left_message_init, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatLeftMessageInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftMessageInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached.
    return ViewDataBinding.<ItemChatLeftMessageInitBinding>inflateInternal(inflater, R.layout.item_chat_left_message_init, null, false, component);
  }

  public static ItemChatLeftMessageInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatLeftMessageInitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding, and the cast assumes view came from
    // item_chat_left_message_init.
    return (ItemChatLeftMessageInitBinding)bind(component, view, R.layout.item_chat_left_message_init);
  }
}
