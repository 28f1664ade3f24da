/*
 * Gives typed access to the settings screen's views: 18 children of the activity_setting layout
 * plus its LinearLayoutCompat root. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves every child by id in a fixed order and passes all of them, with the root,
 * to the private constructor. If any lookup fails, it stops at the first missing id and throws a
 * NullPointerException whose message carries that id's resource name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * bind casts whatever view it is given to LinearLayoutCompat, but only after all 18 lookups
   * succeed, so a root of another type fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnLogOut;

  @NonNull
  public final RadiusButton btnMember;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final LinearLayoutCompat linearLayoutFeedback;

  @NonNull
  public final LinearLayoutCompat linearLayoutInvitation;

  @NonNull
  public final LinearLayoutCompat linearLayoutLanguage;

  @NonNull
  public final LinearLayoutCompat linearLayoutPersonalData;

  @NonNull
  public final LinearLayoutCompat linearLayoutSubscription;

  @NonNull
  public final LinearLayoutCompat linearLayoutTerms;

  @NonNull
  public final LinearLayoutCompat linearLayoutTestingSite;

  @NonNull
  public final SwitchCompat testingSiteSwitch;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvMemberDate;

  @NonNull
  public final AppCompatTextView tvMemberType;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling it; every field is final and set once here.
   */
  private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnLogOut, @NonNull RadiusButton btnMember,
      @NonNull QMUIRadiusImageView2 imageAvatar, @NonNull AppCompatImageView leftImage,
      @NonNull LinearLayoutCompat linearLayoutFeedback,
      @NonNull LinearLayoutCompat linearLayoutInvitation,
      @NonNull LinearLayoutCompat linearLayoutLanguage,
      @NonNull LinearLayoutCompat linearLayoutPersonalData,
      @NonNull LinearLayoutCompat linearLayoutSubscription,
      @NonNull LinearLayoutCompat linearLayoutTerms,
      @NonNull LinearLayoutCompat linearLayoutTestingSite, @NonNull SwitchCompat testingSiteSwitch,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvMemberDate, @NonNull AppCompatTextView tvMemberType,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.btnLogOut = btnLogOut;
    this.btnMember = btnMember;
    this.imageAvatar = imageAvatar;
    this.leftImage = leftImage;
    this.linearLayoutFeedback = linearLayoutFeedback;
    this.linearLayoutInvitation = linearLayoutInvitation;
    this.linearLayoutLanguage = linearLayoutLanguage;
    this.linearLayoutPersonalData = linearLayoutPersonalData;
    this.linearLayoutSubscription = linearLayoutSubscription;
    this.linearLayoutTerms = linearLayoutTerms;
    this.linearLayoutTestingSite = linearLayoutTestingSite;
    this.testingSiteSwitch = testingSiteSwitch;
    this.titleBar = titleBar;
    this.tvLanguage = tvLanguage;
    this.tvMemberDate = tvMemberDate;
    this.tvMemberType = tvMemberType;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the optional
    // attach step follows.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 18 ids with matching view classes; nothing is cached,
   * so each call does a fresh set of lookups.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor call and goes straight to the
    // exception code below, with id still set to the lookup that failed.
    missingId: {
      // The order of these steps decides which id is reported when several are missing: if both
      // btn_log_out and tv_username are absent, only btn_log_out is named.
      id = R.id.btn_log_out;
      RadiusButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_member;
      RadiusButton btnMember = ViewBindings.findChildViewById(rootView, id);
      if (btnMember == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView2 imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.left_image;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.linear_layout_feedback;
      LinearLayoutCompat linearLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.linear_layout_invitation;
      LinearLayoutCompat linearLayoutInvitation = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInvitation == null) {
        break missingId;
      }

      id = R.id.linear_layout_language;
      LinearLayoutCompat linearLayoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLanguage == null) {
        break missingId;
      }

      id = R.id.linear_layout_personal_data;
      LinearLayoutCompat linearLayoutPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPersonalData == null) {
        break missingId;
      }

      id = R.id.linear_layout_subscription;
      LinearLayoutCompat linearLayoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubscription == null) {
        break missingId;
      }

      id = R.id.linear_layout_terms;
      LinearLayoutCompat linearLayoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTerms == null) {
        break missingId;
      }

      id = R.id.linear_layout_testing_site;
      LinearLayoutCompat linearLayoutTestingSite = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTestingSite == null) {
        break missingId;
      }

      // The found view is assigned to a SwitchCompat, so a view of another class carrying this id
      // gives ClassCastException, not the missing-view message.
      id = R.id.testing_site_switch;
      SwitchCompat testingSiteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testingSiteSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_member_date;
      AppCompatTextView tvMemberDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDate == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      AppCompatTextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several
      // neighbouring parameters share a type and a swap would still compile.
      return new ActivitySettingBinding((LinearLayoutCompat) rootView, btnLogOut, btnMember,
          imageAvatar, leftImage, linearLayoutFeedback, linearLayoutInvitation, linearLayoutLanguage,
          linearLayoutPersonalData, linearLayoutSubscription, linearLayoutTerms,
          linearLayoutTestingSite, testingSiteSwitch, titleBar, tvLanguage, tvMemberDate,
          tvMemberType, tvTitle, tvUsername);
    }
    // getResourceName gives the full form package:type/entry, for example
    // icu.bestie.mage:id/tv_username, which makes the message point to the exact view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
