/*
 * Exposes the single RadiusButton of the item_voice_chat_decibel layout and static entry points
 * that inflate that layout or attach to an existing view of it. Every overload routes to the
 * library's inflateInternal or bind helper with the same layout id, using the default binding
 * component unless one is passed. The concrete subclass built there receives the button through
 * the protected constructor. No bindable variables are declared, so the binding carries views
 * only.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public abstract class ItemVoiceChatDecibelBinding extends ViewDataBinding {
  @NonNull
  public final RadiusButton btnVoiceView;

  /**
   * Stores the button reference as passed; the lookup happens before this constructor runs.
   */
  protected ItemVoiceChatDecibelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusButton btnVoiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVoiceView = btnVoiceView;
  }

  @NonNull
  public static ItemVoiceChatDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; the deprecated four-argument form lets a caller supply its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceChatDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceChatDecibelBinding>inflateInternal(inflater, R.layout.item_voice_chat_decibel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoiceChatDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoiceChatDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoiceChatDecibelBinding>inflateInternal(inflater, R.layout.item_voice_chat_decibel, null, false, component);
  }

  public static ItemVoiceChatDecibelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoiceChatDecibelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_voice_chat_decibel.
    return (ItemVoiceChatDecibelBinding)bind(component, view, R.layout.item_voice_chat_decibel);
  }
}
