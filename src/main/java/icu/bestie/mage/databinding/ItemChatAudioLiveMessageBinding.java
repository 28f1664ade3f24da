/*
 * Exposes the text view of the item_chat_audio_live_message layout. It offers two ways to get a
 * binding: inflating the layout fresh, or attaching to a view already inflated from it. Every
 * inflate and bind overload funnels into a variant that takes a binding component, and the short
 * forms supply DataBindingUtil's default one. The layout declares no variables, so callers read
 * tvMessage and set its text themselves.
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

/**
 * Binding for item_chat_audio_live_message: the note of a past voice or video call.
 */
public abstract class ItemChatAudioLiveMessageBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps to index 1, and not
   * reassigned afterwards.
   */
  @NonNull
  public final AppCompatTextView tvMessage;

  protected ItemChatAudioLiveMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ItemChatAudioLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends its layout params, so the row keeps its XML
    // width and height until someone adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAudioLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatAudioLiveMessageBinding>inflateInternal(inflater, R.layout.item_chat_audio_live_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatAudioLiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAudioLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until the view is
    // placed in a container.
    return ViewDataBinding.<ItemChatAudioLiveMessageBinding>inflateInternal(inflater, R.layout.item_chat_audio_live_message, null, false, component);
  }

  public static ItemChatAudioLiveMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatAudioLiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatAudioLiveMessageBinding)bind(component, view, R.layout.item_chat_audio_live_message);
  }
}
