/*
 * Holds typed references to the seven child views of chat_panel_voice_layout under a FrameLayout
 * root, among them two RecyclerViews and the mic image with its container. An inflate overload
 * creates the tree and passes its root to bind. bind finds each child by id in order and calls the
 * private constructor only once all seven are found. If any is absent it throws a
 * NullPointerException with that view's resource name, so no instance ever carries a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class ChatPanelVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageCloseVoice;

  @NonNull
  public final AppCompatImageView imageMic;

  @NonNull
  public final ConstraintLayout imageMicContainer;

  @NonNull
  public final RecyclerView recycleViewLeft;

  @NonNull
  public final RecyclerView recycleViewRight;

  @NonNull
  public final AppCompatTextView tvHoldVoice;

  @NonNull
  public final AppCompatTextView voiceTimeNew;

  private ChatPanelVoiceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageCloseVoice, @NonNull AppCompatImageView imageMic,
      @NonNull ConstraintLayout imageMicContainer, @NonNull RecyclerView recycleViewLeft,
      @NonNull RecyclerView recycleViewRight, @NonNull AppCompatTextView tvHoldVoice,
      @NonNull AppCompatTextView voiceTimeNew) {
    this.rootView = rootView;
    this.imageCloseVoice = imageCloseVoice;
    this.imageMic = imageMic;
    this.imageMicContainer = imageMicContainer;
    this.recycleViewLeft = recycleViewLeft;
    this.recycleViewRight = recycleViewRight;
    this.tvHoldVoice = tvHoldVoice;
    this.voiceTimeNew = voiceTimeNew;
  }

  /**
   * Returns the same FrameLayout that bind received; this is the view a caller adds to a
   * hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPanelVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and nothing is attached; adding the
    // root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPanelVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root. Attaching is then
    // done explicitly, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_panel_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPanelVoiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookup order fixes which id is reported. If image_mic and voice_time_new are both absent,
    // the search stops at image_mic and voice_time_new is never checked.
    missingId: {
      id = R.id.image_close_voice;
      AppCompatImageView imageCloseVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageCloseVoice == null) {
        break missingId;
      }

      id = R.id.image_mic;
      AppCompatImageView imageMic = ViewBindings.findChildViewById(rootView, id);
      if (imageMic == null) {
        break missingId;
      }

      id = R.id.image_mic_container;
      ConstraintLayout imageMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageMicContainer == null) {
        break missingId;
      }

      id = R.id.recycle_view_left;
      RecyclerView recycleViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewLeft == null) {
        break missingId;
      }

      id = R.id.recycle_view_right;
      RecyclerView recycleViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewRight == null) {
        break missingId;
      }

      id = R.id.tv_hold_voice;
      AppCompatTextView tvHoldVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldVoice == null) {
        break missingId;
      }

      id = R.id.voice_time_new;
      AppCompatTextView voiceTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeNew == null) {
        break missingId;
      }

      // All seven views were found; casting the root to FrameLayout throws ClassCastException if
      // the layout's root is some other type.
      return new ChatPanelVoiceLayoutBinding((FrameLayout) rootView, imageCloseVoice, imageMic,
          imageMicContainer, recycleViewLeft, recycleViewRight, tvHoldVoice, voiceTimeNew);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
