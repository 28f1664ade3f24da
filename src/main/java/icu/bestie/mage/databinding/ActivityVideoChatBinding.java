/*
 * Gives typed access to the video-chat screen's views: two loading indicators, the hang-up,
 * camera-switch and stop-voice images, a loading frame, the local-video container and its card,
 * and a waiting text. All of them sit under a ConstraintLayout root. The inflate overloads produce
 * the view tree and pass its root to bind. bind checks all nine ids in sequence and either builds
 * the binding or throws a NullPointerException for the first id that is missing.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import icu.bestie.mage.R;

public final class ActivityVideoChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudio;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudioLoading;

  @NonNull
  public final FrameLayout fragmentLoading;

  @NonNull
  public final AppCompatImageView imvHangUp;

  @NonNull
  public final AppCompatImageView imvSwitchTheCamera;

  @NonNull
  public final AppCompatImageView ivStopVoice;

  @NonNull
  public final FrameLayout localVideoViewContainer;

  @NonNull
  public final CardView localVideoViewContainerCard;

  @NonNull
  public final AppCompatTextView tvWaitingContent;

  /**
   * Private; only bind creates instances, and only after every argument has been found.
   */
  private ActivityVideoChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView aviPlayAudio,
      @NonNull AVLoadingIndicatorView aviPlayAudioLoading, @NonNull FrameLayout fragmentLoading,
      @NonNull AppCompatImageView imvHangUp, @NonNull AppCompatImageView imvSwitchTheCamera,
      @NonNull AppCompatImageView ivStopVoice, @NonNull FrameLayout localVideoViewContainer,
      @NonNull CardView localVideoViewContainerCard,
      @NonNull AppCompatTextView tvWaitingContent) {
    this.rootView = rootView;
    this.aviPlayAudio = aviPlayAudio;
    this.aviPlayAudioLoading = aviPlayAudioLoading;
    this.fragmentLoading = fragmentLoading;
    this.imvHangUp = imvHangUp;
    this.imvSwitchTheCamera = imvSwitchTheCamera;
    this.ivStopVoice = ivStopVoice;
    this.localVideoViewContainer = localVideoViewContainer;
    this.localVideoViewContainerCard = localVideoViewContainerCard;
    this.tvWaitingContent = tvWaitingContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all nine lookups and returns a new binding; the views must also match the
   * declared classes, or the typed assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id at the lookup that failed and falls through to the
    // exception code.
    missingId: {
      // id is assigned before every lookup; if avi_play_audio is found but avi_play_audio_loading
      // is not, the break happens at the second step and the message names avi_play_audio_loading.
      id = R.id.avi_play_audio;
      AVLoadingIndicatorView aviPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (aviPlayAudio == null) {
        break missingId;
      }

      // Has the same view class as aviPlayAudio; only the distinct ids keep the two indicators
      // apart, so swapping the ids in the layout would swap the fields without any error.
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

      id = R.id.imv_hang_up;
      AppCompatImageView imvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (imvHangUp == null) {
        break missingId;
      }

      id = R.id.imv_switch_the_camera;
      AppCompatImageView imvSwitchTheCamera = ViewBindings.findChildViewById(rootView, id);
      if (imvSwitchTheCamera == null) {
        break missingId;
      }

      id = R.id.iv_stop_voice;
      AppCompatImageView ivStopVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivStopVoice == null) {
        break missingId;
      }

      id = R.id.local_video_view_container;
      FrameLayout localVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainer == null) {
        break missingId;
      }

      // Each lookup searches all views under rootView at any depth, so how the card and the
      // container are nested does not matter; both must still be present.
      id = R.id.local_video_view_container_card;
      CardView localVideoViewContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (localVideoViewContainerCard == null) {
        break missingId;
      }

      id = R.id.tv_waiting_content;
      AppCompatTextView tvWaitingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingContent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where several neighbours share a type,
      // so a swap would compile and bind the wrong views.
      return new ActivityVideoChatBinding((ConstraintLayout) rootView, aviPlayAudio,
          aviPlayAudioLoading, fragmentLoading, imvHangUp, imvSwitchTheCamera, ivStopVoice,
          localVideoViewContainer, localVideoViewContainerCard, tvWaitingContent);
    }
    // getResourceName turns the int id into package:type/entry, for example
    // icu.bestie.mage:id/tv_waiting_content, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
