/*
 * Gives typed access to the views of item_chat_left_audio_offline_message. These are a play image,
 * two loading indicators, a voice-time text, a CountingProgress and the root LinearLayoutCompat.
 * The layout declares no variables, so every change to these views is made by the caller on these
 * fields. Inflating or binding goes through the component-taking overloads, which the short forms
 * feed with DataBindingUtil's default component.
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

import com.wang.avi.AVLoadingIndicatorView;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CountingProgress;

/**
 * Binding for item_chat_left_audio_offline_message: a voice message from the companion.
 */
public abstract class ItemChatLeftAudioOfflineMessageBinding extends ViewDataBinding {
  /**
   * aviPlayAudio and aviPlayAudioLoading share a type, so only the argument order in the
   * constructor tells them apart; swapping them compiles but binds the wrong views.
   */
  @NonNull
  public final AVLoadingIndicatorView aviPlayAudio;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudioLoading;

  @NonNull
  public final CountingProgress countingProgress;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView tvVoiceTime;

  /**
   * The parameters arrive in a fixed order that the subclass constructor matches slot by slot, so
   * reordering them here needs the same change there.
   */
  protected ItemChatLeftAudioOfflineMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AVLoadingIndicatorView aviPlayAudio,
      @NonNull AVLoadingIndicatorView aviPlayAudioLoading,
      @NonNull CountingProgress countingProgress,
      @NonNull AppCompatImageView imagePlay,
      @NonNull LinearLayoutCompat linearLayout,
      @NonNull AppCompatTextView tvVoiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aviPlayAudio = aviPlayAudio;
    this.aviPlayAudioLoading = aviPlayAudioLoading;
    this.countingProgress = countingProgress;
    this.imagePlay = imagePlay;
    // The root of the layout, the same view getRoot returns.
    this.linearLayout = linearLayout;
    this.tvVoiceTime = tvVoiceTime;
  }

  @NonNull
  public static ItemChatLeftAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatLeftAudioOfflineMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_audio_offline_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatLeftAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftAudioOfflineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_width and layout_height give no LayoutParams until the
    // view is added to a container.
    return ViewDataBinding.<ItemChatLeftAudioOfflineMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_audio_offline_message, null, false, component);
  }

  public static ItemChatLeftAudioOfflineMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatLeftAudioOfflineMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat_left_audio_offline_message.
    return (ItemChatLeftAudioOfflineMessageBinding)bind(component, view, R.layout.item_chat_left_audio_offline_message);
  }
}
