/*
 * Binds the views of the activity_voice_chat layout to typed fields so callers can reach them
 * without looking them up by ID. A caller gets an instance only through inflate or bind: inflate
 * builds the layout and hands its root to bind, and bind finds all eleven child views by ID. bind
 * either returns a fully populated binding or throws naming the first ID it could not find. Each
 * field is final, so an instance is a fixed snapshot of one inflated view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import icu.bestie.mage.R;

public final class ActivityVoiceChatBinding implements ViewBinding {
  /**
   * Top view of the layout; getRoot is the only way out, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudio;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudioLoading;

  @NonNull
  public final FrameLayout fragmentLoading;

  @NonNull
  public final FrameLayout fragmentSubtitle;

  @NonNull
  public final AppCompatImageView imvHangUp;

  @NonNull
  public final AppCompatImageView imvMic;

  @NonNull
  public final AppCompatImageView imvSpeaker;

  @NonNull
  public final AppCompatImageView ivStopVoice;

  @NonNull
  public final FrameLayout liveLayout;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvWaitingContent;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so none of these
   * fields can hold null.
   */
  private ActivityVoiceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView aviPlayAudio,
      @NonNull AVLoadingIndicatorView aviPlayAudioLoading, @NonNull FrameLayout fragmentLoading,
      @NonNull FrameLayout fragmentSubtitle, @NonNull AppCompatImageView imvHangUp,
      @NonNull AppCompatImageView imvMic, @NonNull AppCompatImageView imvSpeaker,
      @NonNull AppCompatImageView ivStopVoice, @NonNull FrameLayout liveLayout,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvWaitingContent) {
    this.rootView = rootView;
    this.aviPlayAudio = aviPlayAudio;
    this.aviPlayAudioLoading = aviPlayAudioLoading;
    this.fragmentLoading = fragmentLoading;
    this.fragmentSubtitle = fragmentSubtitle;
    this.imvHangUp = imvHangUp;
    this.imvMic = imvMic;
    this.imvSpeaker = imvSpeaker;
    this.ivStopVoice = ivStopVoice;
    this.liveLayout = liveLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvWaitingContent = tvWaitingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching happens below by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that failed and the
    // error message can name it.
    int id;
    // Each lookup either continues or breaks out of this block; the return inside runs only when
    // all eleven views were found, in this fixed order.
    missingId: {
      id = R.id.avi_play_audio;
      AVLoadingIndicatorView aviPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (aviPlayAudio == null) {
        break missingId;
      }

      id = R.id.avi_play_audio_loading;
      AVLoadingIndicatorView aviPlayAudioLoading = ViewBindings.findChildViewById(rootView, id);
      if (aviPlayAudioLoading == null) {
        break missingId;
      }

      id = R.id.fragment_loading;
      FrameLayout fragmentLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoading == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle;
      FrameLayout fragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.imv_hang_up;
      AppCompatImageView imvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imvHangUp == null) {
        break missingId;
      }

      id = R.id.imv_mic;
      AppCompatImageView imvMic = ViewBindings.findChildViewById(rootView, id);
      if (imvMic == null) {
        break missingId;
      }

      id = R.id.imv_speaker;
      AppCompatImageView imvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imvSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_stop_voice;
      AppCompatImageView ivStopVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivStopVoice == null) {
        break missingId;
      }

      id = R.id.live_layout;
      FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_waiting_content;
      AppCompatTextView tvWaitingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingContent == null) {
        break missingId;
      }

      // The cast runs after every lookup has passed, so a root that is not a ConstraintLayout
      // fails with a ClassCastException rather than the missing-view error.
      return new ActivityVoiceChatBinding((ConstraintLayout) rootView, aviPlayAudio,
          aviPlayAudioLoading, fragmentLoading, fragmentSubtitle, imvHangUp, imvMic, imvSpeaker,
          ivStopVoice, liveLayout, tvSubtitle, tvWaitingContent);
    }
    // Example: if tv_subtitle is absent, the earlier nine lookups pass, id holds R.id.tv_subtitle,
    // and the message ends with that resource's full name; tv_waiting_content is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
