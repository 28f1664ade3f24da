/*
 * Holds typed references to the views of the item_chat_right_message layout, along with static
 * factories to inflate it or wrap an existing view. The factories without a component argument
 * fall through to the deprecated ones with DataBindingUtil's default component. Those hand the
 * layout id to ViewDataBinding. All seven view fields are final and set once by the constructor.
 * No variables are declared.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;

public abstract class ItemChatRightMessageBinding extends ViewDataBinding {
  /**
   * Unlike the audio row, the loading view here is a plain ProgressBar.
   */
  @NonNull
  public final ProgressBar aviLoading;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final QMUIRadiusImageView2 imageSend;

  @NonNull
  public final CardView imageSendCardView;

  /**
   * In the subclass this field comes from slot 1, not the root. The root is kept privately there
   * and is not exposed by this class.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat llChatRight;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Stores the given views without lookup or checks. The caller supplies them already cast in this
   * parameter order.
   */
  protected ItemChatRightMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar aviLoading, QMUIRadiusImageView2 imageAvatar,
      QMUIRadiusImageView2 imageSend, CardView imageSendCardView, LinearLayoutCompat linearLayout,
      LinearLayoutCompat llChatRight, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aviLoading = aviLoading;
    this.imageAvatar = imageAvatar;
    this.imageSend = imageSend;
    this.imageSendCardView = imageSendCardView;
    this.linearLayout = linearLayout;
    this.llChatRight = llChatRight;
    this.tvMessage = tvMessage;
  }

  /**
   * Attaches to root only when attachToRoot is true, using the default component.
   */
  @NonNull
  public static ItemChatRightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatRightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatRightMessageBinding>inflateInternal(inflater, R.layout.item_chat_right_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent's layout params apply.
   */
  @NonNull
  public static ItemChatRightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatRightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatRightMessageBinding>inflateInternal(inflater, R.layout.item_chat_right_message, null, false, component);
  }

  public static ItemChatRightMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRightMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_chat_right_message.
    return (ItemChatRightMessageBinding)bind(component, view, R.layout.item_chat_right_message);
  }
}
