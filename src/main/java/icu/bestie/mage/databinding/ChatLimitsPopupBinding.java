/*
 * Wraps the chat_limits_popup layout so callers reach its seven child views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind, and callers that already hold an inflated view can call bind directly. bind
 * looks up every required child and calls the private constructor only after all of them are
 * found. If a lookup comes back empty, bind throws a NullPointerException naming that id, so no
 * binding object ever has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;

public final class ChatLimitsPopupBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 btnMaybeNextTime;

  @NonNull
  public final AppCompatTextView btnUpgradeBestiePro;

  @NonNull
  public final AppCompatImageView imageChatLimitsBg;

  @NonNull
  public final LinearLayoutCompat llChatLimits;

  @NonNull
  public final AppCompatTextView tvChatInfo;

  @NonNull
  public final AppCompatTextView tvChatLimits;

  @NonNull
  public final AppCompatTextView tvChatTitle;

  /**
   * Private, so bind is the single way to build an instance, which keeps every field non-null.
   */
  private ChatLimitsPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 btnMaybeNextTime,
      @NonNull AppCompatTextView btnUpgradeBestiePro, @NonNull AppCompatImageView imageChatLimitsBg,
      @NonNull LinearLayoutCompat llChatLimits, @NonNull AppCompatTextView tvChatInfo,
      @NonNull AppCompatTextView tvChatLimits, @NonNull AppCompatTextView tvChatTitle) {
    this.rootView = rootView;
    this.btnMaybeNextTime = btnMaybeNextTime;
    this.btnUpgradeBestiePro = btnUpgradeBestiePro;
    this.imageChatLimitsBg = imageChatLimitsBg;
    this.llChatLimits = llChatLimits;
    this.tvChatInfo = tvChatInfo;
    this.tvChatLimits = tvChatLimits;
    this.tvChatTitle = tvChatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLimitsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLimitsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params. Attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_limits_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLimitsPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run in a fixed order, and the first absent view ends the search. For example, if
    // both tv_chat_info and tv_chat_title are absent, id still holds tv_chat_info when the block
    // is left.
    missingId: {
      id = R.id.btn_maybe_next_time;
      QMUIRadiusImageView2 btnMaybeNextTime = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeNextTime == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_bestie_pro;
      AppCompatTextView btnUpgradeBestiePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeBestiePro == null) {
        break missingId;
      }

      id = R.id.image_chat_limits_bg;
      AppCompatImageView imageChatLimitsBg = ViewBindings.findChildViewById(rootView, id);
      if (imageChatLimitsBg == null) {
        break missingId;
      }

      id = R.id.ll_chat_limits;
      LinearLayoutCompat llChatLimits = ViewBindings.findChildViewById(rootView, id);
      if (llChatLimits == null) {
        break missingId;
      }

      id = R.id.tv_chat_info;
      AppCompatTextView tvChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatInfo == null) {
        break missingId;
      }

      id = R.id.tv_chat_limits;
      AppCompatTextView tvChatLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLimits == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      AppCompatTextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChatLimitsPopupBinding((ConstraintLayout) rootView, btnMaybeNextTime,
          btnUpgradeBestiePro, imageChatLimitsBg, llChatLimits, tvChatInfo, tvChatLimits,
          tvChatTitle);
    }
    // Turns the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
