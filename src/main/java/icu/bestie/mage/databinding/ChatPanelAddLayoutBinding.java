/*
 * Binds the chat_panel_add_layout tree, whose root is a FrameLayout, to ten typed fields covering
 * nested layouts, two image views and a text view. Callers get an instance either from an inflate
 * overload, which inflates and then delegates to bind, or from bind on a tree they inflated
 * themselves. bind checks the ten ids one after another. It either returns a fully populated
 * binding or throws a NullPointerException naming the first absent id, so code holding an instance
 * can use any field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class ChatPanelAddLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the child found under R.id._layout.
   */
  @NonNull
  public final LinearLayoutCompat Layout;

  @NonNull
  public final LinearLayoutCompat giftLayout;

  @NonNull
  public final AppCompatImageView makeACallBetaImv;

  @NonNull
  public final ConstraintLayout makeACallBetaLayout;

  @NonNull
  public final LinearLayoutCompat makeACallLayout;

  @NonNull
  public final AppCompatTextView realTimeVoice;

  @NonNull
  public final LinearLayoutCompat sendImageBottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatImageView videoChatImv;

  @NonNull
  public final ConstraintLayout videoChatLayout;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private ChatPanelAddLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat Layout, @NonNull LinearLayoutCompat giftLayout,
      @NonNull AppCompatImageView makeACallBetaImv,
      @NonNull ConstraintLayout makeACallBetaLayout, @NonNull LinearLayoutCompat makeACallLayout,
      @NonNull AppCompatTextView realTimeVoice,
      @NonNull LinearLayoutCompat sendImageBottomLayout, @NonNull ConstraintLayout topLayout,
      @NonNull AppCompatImageView videoChatImv, @NonNull ConstraintLayout videoChatLayout) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.giftLayout = giftLayout;
    this.makeACallBetaImv = makeACallBetaImv;
    this.makeACallBetaLayout = makeACallBetaLayout;
    this.makeACallLayout = makeACallLayout;
    this.realTimeVoice = realTimeVoice;
    this.sendImageBottomLayout = sendImageBottomLayout;
    this.topLayout = topLayout;
    this.videoChatImv = videoChatImv;
    this.videoChatLayout = videoChatLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPanelAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPanelAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater hands back the FrameLayout root itself; a
    // parent, when given, only supplies layout params. The manual addView that follows needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_panel_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPanelAddLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The ten ids are tried in the order written, so when several views are absent the exception
    // names the earliest. With both gift_layout and top_layout absent, id holds gift_layout when
    // the block is left, and top_layout is never looked up.
    missingId: {
      id = R.id._layout;
      LinearLayoutCompat Layout = ViewBindings.findChildViewById(rootView, id);
      if (Layout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayoutCompat giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.make_a_call_beta_imv;
      AppCompatImageView makeACallBetaImv = ViewBindings.findChildViewById(rootView, id);
      if (makeACallBetaImv == null) {
        break missingId;
      }

      id = R.id.make_a_call_beta_layout;
      ConstraintLayout makeACallBetaLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeACallBetaLayout == null) {
        break missingId;
      }

      id = R.id.make_a_call_layout;
      LinearLayoutCompat makeACallLayout = ViewBindings.findChildViewById(rootView, id);
      if (makeACallLayout == null) {
        break missingId;
      }

      id = R.id.real_time_voice;
      AppCompatTextView realTimeVoice = ViewBindings.findChildViewById(rootView, id);
      if (realTimeVoice == null) {
        break missingId;
      }

      id = R.id.send_image_bottom_layout;
      LinearLayoutCompat sendImageBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendImageBottomLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_chat_imv;
      AppCompatImageView videoChatImv = ViewBindings.findChildViewById(rootView, id);
      if (videoChatImv == null) {
        break missingId;
      }

      id = R.id.video_chat_layout;
      ConstraintLayout videoChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoChatLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the FrameLayout cast matches getRoot's return
      // type and throws ClassCastException for any other root type.
      return new ChatPanelAddLayoutBinding((FrameLayout) rootView, Layout, giftLayout,
          makeACallBetaImv, makeACallBetaLayout, makeACallLayout, realTimeVoice,
          sendImageBottomLayout, topLayout, videoChatImv, videoChatLayout);
    }
    // getResourceName turns the numeric id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
