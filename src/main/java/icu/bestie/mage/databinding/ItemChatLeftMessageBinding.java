/*
 * Exposes the eighteen views of item_chat_left_message as final typed fields, with static
 * factories that inflate that layout or bind a view already inflated from it. The inflate
 * overloads reach ViewDataBinding.inflateInternal, and the bind overloads reach
 * ViewDataBinding.bind, both with this layout id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds every view and hands them all
 * to the protected constructor at once.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CountingProgress;

import net.center.blurview.ShapeBlurView;

@SuppressWarnings("unchecked")
public abstract class ItemChatLeftMessageBinding extends ViewDataBinding {
  /**
   * Three fields share the AVLoadingIndicatorView type, so the compiler can't catch two of them
   * swapped when they are passed to the constructor.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudio;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudioLoading;

  /**
   * The two blur views share the ShapeBlurView type.
   */
  @NonNull
  public final ShapeBlurView blurInternalMonologView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CountingProgress countingProgress;

  @NonNull
  public final AppCompatImageView imageAiTopBg;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final ConstraintLayout internalMonologLayout;

  /**
   * In ItemChatLeftMessageBindingImpl this field holds slot 0, the root of the layout.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final CardView messageLayout;

  @NonNull
  public final AppCompatTextView tvClickToSeeThoughts;

  @NonNull
  public final AppCompatTextView tvInternalMonolog;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPrivateContent;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references rather
   * than one child.
   */
  @NonNull
  public final Group viewPrivateContent;

  @NonNull
  public final FrameLayout voiceLayout;

  /**
   * Parameters run in alphabetical order of field name, not in layout order. Several share a type
   * (two ConstraintLayout, four AppCompatTextView), so an argument placed in the wrong position
   * still compiles and would point a field at the wrong view.
   */
  protected ItemChatLeftMessageBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AVLoadingIndicatorView avi, AVLoadingIndicatorView aviPlayAudio,
      AVLoadingIndicatorView aviPlayAudioLoading, ShapeBlurView blurInternalMonologView,
      ShapeBlurView blurView, ConstraintLayout constraintLayout,
      CountingProgress countingProgress, AppCompatImageView imageAiTopBg,
      AppCompatImageView imagePlay, ConstraintLayout internalMonologLayout,
      LinearLayoutCompat linearLayout, CardView messageLayout, AppCompatTextView tvClickToSeeThoughts,
      AppCompatTextView tvInternalMonolog, AppCompatTextView tvMessage,
      AppCompatTextView tvPrivateContent, Group viewPrivateContent, FrameLayout voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.aviPlayAudio = aviPlayAudio;
    this.aviPlayAudioLoading = aviPlayAudioLoading;
    this.blurInternalMonologView = blurInternalMonologView;
    this.blurView = blurView;
    this.constraintLayout = constraintLayout;
    this.countingProgress = countingProgress;
    this.imageAiTopBg = imageAiTopBg;
    this.imagePlay = imagePlay;
    this.internalMonologLayout = internalMonologLayout;
    this.linearLayout = linearLayout;
    this.messageLayout = messageLayout;
    this.tvClickToSeeThoughts = tvClickToSeeThoughts;
    this.tvInternalMonolog = tvInternalMonolog;
    this.tvMessage = tvMessage;
    this.tvPrivateContent = tvPrivateContent;
    this.viewPrivateContent = viewPrivateContent;
    this.voiceLayout = voiceLayout;
  }

  @NonNull
  public static ItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root may still be given, but the caller must add getRoot() to
    // the hierarchy.
    return ViewDataBinding.<ItemChatLeftMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatLeftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the result is not attached anywhere.
    return ViewDataBinding.<ItemChatLeftMessageBinding>inflateInternal(inflater, R.layout.item_chat_left_message, null, false, component);
  }

  public static ItemChatLeftMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatLeftMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_chat_left_message.
    return (ItemChatLeftMessageBinding)bind(component, view, R.layout.item_chat_left_message);
  }
}
