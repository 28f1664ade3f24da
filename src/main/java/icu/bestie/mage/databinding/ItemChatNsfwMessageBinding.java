/*
 * Gives typed access to the 22 views of the item_chat_nsfw_message layout, each held in a final
 * field that the constructor sets once. Unlike a layout bound to a variable, it has no data field
 * or setter, so callers change these views directly, for example their text, their visibility or
 * the loading indicators. Instances come from the inflate overloads, which build a new tree, or
 * from bind, which wraps one that already exists. Both paths end in a concrete subclass that
 * locates the views and fills the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CountingProgress;
import icu.bestie.mage.common.view.RadiusButton;

import net.center.blurview.ShapeBlurView;

public abstract class ItemChatNsfwMessageBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudio;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudioLoading;

  /**
   * This blur view is separate from blurView and messageBlurView, which are typed only as plain
   * View.
   */
  @NonNull
  public final ShapeBlurView blurInternalMonologView;

  /**
   * Typed as plain View, so any view type in the layout fits here, but view-specific methods need
   * a cast.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final RadiusButton btnPrivate;

  /**
   * This is not the root; the root of this layout is linearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CountingProgress countingProgress;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final ConstraintLayout internalMonologLayout;

  /**
   * Root of the inflated tree; getRoot returns this same view.
   */
  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final View messageBlurView;

  @NonNull
  public final LinearLayoutCompat messageLayout;

  @NonNull
  public final AppCompatTextView tvClickToSeeThoughts;

  @NonNull
  public final AppCompatTextView tvInternalMonolog;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvPrivateContent;

  @NonNull
  public final AppCompatTextView tvPrivateInfo;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, so those views show or hide as one unit.
   */
  @NonNull
  public final Group viewMessageContent;

  /**
   * A separate Group from viewMessageContent; each controls only its own referenced views.
   */
  @NonNull
  public final Group viewPrivateContent;

  @NonNull
  public final FrameLayout voiceLayout;

  /**
   * Takes the views in alphabetical field order. The subclass must pass each one in the matching
   * position, because several parameters share a type and a swap would not be caught at compile
   * time.
   */
  protected ItemChatNsfwMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avi, AVLoadingIndicatorView aviPlayAudio,
      AVLoadingIndicatorView aviPlayAudioLoading, ShapeBlurView blurInternalMonologView,
      View blurView, RadiusButton btnPrivate, ConstraintLayout constraintLayout,
      CountingProgress countingProgress, AppCompatImageView imagePlay,
      ConstraintLayout internalMonologLayout, LinearLayoutCompat linearLayout, View messageBlurView,
      LinearLayoutCompat messageLayout, AppCompatTextView tvClickToSeeThoughts,
      AppCompatTextView tvInternalMonolog, AppCompatTextView tvMessage,
      AppCompatTextView tvMessageContent, AppCompatTextView tvPrivateContent,
      AppCompatTextView tvPrivateInfo, Group viewMessageContent, Group viewPrivateContent,
      FrameLayout voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.aviPlayAudio = aviPlayAudio;
    this.aviPlayAudioLoading = aviPlayAudioLoading;
    this.blurInternalMonologView = blurInternalMonologView;
    this.blurView = blurView;
    this.btnPrivate = btnPrivate;
    this.constraintLayout = constraintLayout;
    this.countingProgress = countingProgress;
    this.imagePlay = imagePlay;
    this.internalMonologLayout = internalMonologLayout;
    this.linearLayout = linearLayout;
    this.messageBlurView = messageBlurView;
    this.messageLayout = messageLayout;
    this.tvClickToSeeThoughts = tvClickToSeeThoughts;
    this.tvInternalMonolog = tvInternalMonolog;
    this.tvMessage = tvMessage;
    this.tvMessageContent = tvMessageContent;
    this.tvPrivateContent = tvPrivateContent;
    this.tvPrivateInfo = tvPrivateInfo;
    this.viewMessageContent = viewMessageContent;
    this.viewPrivateContent = viewPrivateContent;
    this.voiceLayout = voiceLayout;
  }

  @NonNull
  public static ItemChatNsfwMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatNsfwMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root.
    return ViewDataBinding.<ItemChatNsfwMessageBinding>inflateInternal(inflater, R.layout.item_chat_nsfw_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatNsfwMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatNsfwMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new tree stays detached and the caller must add it.
    return ViewDataBinding.<ItemChatNsfwMessageBinding>inflateInternal(inflater, R.layout.item_chat_nsfw_message, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of building a new one.
   */
  public static ItemChatNsfwMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatNsfwMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatNsfwMessageBinding)bind(component, view, R.layout.item_chat_nsfw_message);
  }
}
