/*
 * Holds typed references to the views of the item_chat_right_audio_offline_message layout and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one. That overload hands the layout id to ViewDataBinding, which
 * builds the binding object. The view fields are final and set once by the constructor, and no
 * layout variables are declared, so the binding exposes views only.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.wang.avi.AVLoadingIndicatorView;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CountingProgress;

public abstract class ItemChatRightAudioOfflineMessageBinding extends ViewDataBinding {
  /**
   * Two separate AVLoadingIndicatorView instances are kept. Nothing in this class changes their
   * visibility, so callers decide which one is shown.
   */
  @NonNull
  public final AVLoadingIndicatorView aviPlayAudio;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudioLoading;

  @NonNull
  public final CountingProgress countingProgress;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final AppCompatImageView imagePlay;

  /**
   * The subclass in this package fills this field with slot 0 of its bindings array, which is the
   * root view of the layout.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView tvVoiceTime;

  @NonNull
  public final LinearLayoutCompat voiceLayout;

  /**
   * Only forwards the component, root and local field count to ViewDataBinding and stores the
   * views. No lookup or check happens here, so every view must already be resolved by the caller.
   */
  protected ItemChatRightAudioOfflineMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AVLoadingIndicatorView aviPlayAudio,
      AVLoadingIndicatorView aviPlayAudioLoading, CountingProgress countingProgress,
      QMUIRadiusImageView2 imageAvatar, AppCompatImageView imagePlay,
      LinearLayoutCompat linearLayout, AppCompatTextView tvVoiceTime,
      LinearLayoutCompat voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aviPlayAudio = aviPlayAudio;
    this.aviPlayAudioLoading = aviPlayAudioLoading;
    this.countingProgress = countingProgress;
    this.imageAvatar = imageAvatar;
    this.imagePlay = imagePlay;
    this.linearLayout = linearLayout;
    this.tvVoiceTime = tvVoiceTime;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Attaches to root only when attachToRoot is true. With a null root and false, the returned view
   * is detached.
   */
  @NonNull
  public static ItemChatRightAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatRightAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one used in bind below, or a view from one path would not
    // match the other.
    return ViewDataBinding.<ItemChatRightAudioOfflineMessageBinding>inflateInternal(inflater, R.layout.item_chat_right_audio_offline_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent's layout params are applied to
   * the root.
   */
  @NonNull
  public static ItemChatRightAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatRightAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatRightAudioOfflineMessageBinding>inflateInternal(inflater, R.layout.item_chat_right_audio_offline_message, null, false, component);
  }

  public static ItemChatRightAudioOfflineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRightAudioOfflineMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_chat_right_audio_offline_message.
    return (ItemChatRightAudioOfflineMessageBinding)bind(component, view, R.layout.item_chat_right_audio_offline_message);
  }
}
