/*
 * Declares the data-binding holder for the item_add_chat layout, exposing the avatar and title
 * views and one bindable AddChatBean variable; the concrete subclass supplies setData and the
 * rebinding logic. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.item_add_chat, using either DataBindingUtil's default component or one passed
 * explicitly.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.AddChatBean;

public abstract class ItemAddChatBinding extends ViewDataBinding {
  /**
   * Read by getData and written by the subclass's setData; it stays null until set, and null is
   * accepted.
   */
  @Bindable
  protected AddChatBean mData;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemAddChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull QMUIRadiusImageView2 imageAvatar, @NonNull AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementation can record a dirty bit and schedule a rebind along with storing
   * the value.
   */
  public abstract void setData(@Nullable AddChatBean data);

  @Nullable
  public AddChatBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAddChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddChatBinding>inflateInternal(inflater, R.layout.item_add_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no parent layout params yet.
    return ViewDataBinding.<ItemAddChatBinding>inflateInternal(inflater, R.layout.item_add_chat, null, false, component);
  }

  @NonNull
  public static ItemAddChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from item_add_chat.
    return (ItemAddChatBinding)bind(component, view, R.layout.item_add_chat);
  }
}
