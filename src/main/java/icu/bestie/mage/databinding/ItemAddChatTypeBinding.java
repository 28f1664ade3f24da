/*
 * Declares the data-binding holder for item_add_chat_type, giving access to the avatar, the
 * LinearLayoutCompat container and one bindable AddChatBean; the concrete subclass implements
 * setData and the view updates. The static inflate and bind overloads all pass
 * R.layout.item_add_chat_type to ViewDataBinding, with the default or a caller-supplied binding
 * component.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.AddChatBean;

public abstract class ItemAddChatTypeBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData; getData returns it unchanged, null included.
   */
  @Bindable
  protected AddChatBean mData;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  protected ItemAddChatTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull QMUIRadiusImageView2 imageAvatar, @NonNull LinearLayoutCompat linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.linearLayout = linearLayout;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and request a rebind when the value
   * is stored.
   */
  public abstract void setData(@Nullable AddChatBean data);

  @Nullable
  public AddChatBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAddChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddChatTypeBinding>inflateInternal(inflater, R.layout.item_add_chat_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddChatTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached from any parent, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddChatTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddChatTypeBinding>inflateInternal(inflater, R.layout.item_add_chat_type, null, false, component);
  }

  @NonNull
  public static ItemAddChatTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddChatTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_add_chat_type; the cast relies on that layout id
    // resolving to this class.
    return (ItemAddChatTypeBinding)bind(component, view, R.layout.item_add_chat_type);
  }
}
