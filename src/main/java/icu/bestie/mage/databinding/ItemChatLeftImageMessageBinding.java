/*
 * Gives typed access to the four views of the item_chat_left_image_message layout, and static ways
 * to get that access by inflating the layout or by binding to a view already inflated from it.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload ends in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once, by a constructor
 * that a concrete subclass calls after it has found the views.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;

@SuppressWarnings("unchecked")
public abstract class ItemChatLeftImageMessageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar aviLoading;

  @NonNull
  public final QMUIRadiusImageView2 imageSend;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Stores the views already found in the inflated tree without changing them; _bindingComponent
   * and _localFieldCount go straight to ViewDataBinding.
   */
  protected ItemChatLeftImageMessageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ProgressBar aviLoading, QMUIRadiusImageView2 imageSend,
      ConstraintLayout linearLayout, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aviLoading = aviLoading;
    this.imageSend = imageSend;
    this.linearLayout = linearLayout;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemChatLeftImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new tree is added to root; if it is false, the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<ItemChatLeftImageMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_image_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatLeftImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place getRoot() into a view hierarchy.
    return ViewDataBinding.<ItemChatLeftImageMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_image_message, null, false, component);
  }

  public static ItemChatLeftImageMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatLeftImageMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, and the cast
    // assumes view came from this layout.
    return (ItemChatLeftImageMessageBinding)bind(component, view, R.layout.item_chat_left_image_message);
  }
}
