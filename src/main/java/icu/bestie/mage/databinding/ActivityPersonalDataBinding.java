/*
 * Binds the personal-data screen's layout to typed references to its widgets. Callers either
 * inflate the layout through one of the two inflate methods, both of which finish in bind, or pass
 * an already inflated root straight to bind. bind looks up twenty child views by id in a fixed
 * order and passes them, together with the root, to the private constructor. As a result, any
 * binding that is returned holds every reference. The root view itself is reached only through
 * getRoot.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Instances can only be created by bind, because the constructor is private. Each one holds the
 * inflated root and one final reference per required widget.
 */
public final class ActivityPersonalDataBinding implements ViewBinding {
  /**
   * Private, and typed as LinearLayoutCompat because bind casts the root to that type before
   * storing it. Callers read it through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field is assigned once, in the constructor, from a lookup in bind that has
   * already proved non-null. Callers can use these fields without null checks for as long as the
   * binding exists.
   */
  @NonNull
  public final RadiusButton btnDeleteAccount;

  @NonNull
  public final FrameLayout frameLayoutAvatar;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final LinearLayoutCompat linearLayoutBirthday;

  @NonNull
  public final LinearLayoutCompat linearLayoutDefaultCompanion;

  @NonNull
  public final LinearLayoutCompat linearLayoutEmail;

  @NonNull
  public final LinearLayoutCompat linearLayoutNickname;

  @NonNull
  public final LinearLayoutCompat linearLayoutSex;

  @NonNull
  public final LinearLayoutCompat linearLayoutUid;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvDefaultCompanion;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvInviteCode;

  @NonNull
  public final AppCompatTextView tvInviteCodeTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSex;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUid;

  /**
   * Only stores references; all checking has already happened in bind. The parameter order must
   * match the argument order of the single call in bind.
   */
  private ActivityPersonalDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnDeleteAccount, @NonNull FrameLayout frameLayoutAvatar,
      @NonNull QMUIRadiusImageView2 imageAvatar, @NonNull AppCompatImageView leftImage,
      @NonNull LinearLayoutCompat linearLayoutBirthday,
      @NonNull LinearLayoutCompat linearLayoutDefaultCompanion,
      @NonNull LinearLayoutCompat linearLayoutEmail,
      @NonNull LinearLayoutCompat linearLayoutNickname, @NonNull LinearLayoutCompat linearLayoutSex,
      @NonNull LinearLayoutCompat linearLayoutUid, @NonNull ConstraintLayout titleBar,
      @NonNull AppCompatTextView tvBirthday, @NonNull AppCompatTextView tvDefaultCompanion,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvInviteCode,
      @NonNull AppCompatTextView tvInviteCodeTitle, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSex, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUid) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.frameLayoutAvatar = frameLayoutAvatar;
    this.imageAvatar = imageAvatar;
    this.leftImage = leftImage;
    this.linearLayoutBirthday = linearLayoutBirthday;
    this.linearLayoutDefaultCompanion = linearLayoutDefaultCompanion;
    this.linearLayoutEmail = linearLayoutEmail;
    this.linearLayoutNickname = linearLayoutNickname;
    this.linearLayoutSex = linearLayoutSex;
    this.linearLayoutUid = linearLayoutUid;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvDefaultCompanion = tvDefaultCompanion;
    this.tvEmail = tvEmail;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCodeTitle = tvInviteCodeTitle;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the exact view that was passed to bind. The return type is narrowed to
    // LinearLayoutCompat, which is allowed because the override's return type is covariant.
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when the caller wants attaching. This makes the
    // inflater return the layout's own root instead of the parent, while the parent is still used
    // to build layout params.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a view is missing, bind still throws, but the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Before each lookup, its id is written into id. When a lookup returns null, break leaves this
    // block with id still holding the missing view's id. For example, if btn_delete_account is
    // found but frame_layout_avatar is not, id ends as R.id.frame_layout_avatar and none of the
    // later lookups run. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_delete_account;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. Its result is assigned directly to the declared widget type, so a view with this id
      // but an incompatible class fails here with a ClassCastException.
      RadiusButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.frame_layout_avatar;
      FrameLayout frameLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAvatar == null) {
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

      id = R.id.linear_layout_birthday;
      LinearLayoutCompat linearLayoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBirthday == null) {
        break missingId;
      }

      id = R.id.linear_layout_default_companion;
      LinearLayoutCompat linearLayoutDefaultCompanion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDefaultCompanion == null) {
        break missingId;
      }

      id = R.id.linear_layout_email;
      LinearLayoutCompat linearLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEmail == null) {
        break missingId;
      }

      id = R.id.linear_layout_nickname;
      LinearLayoutCompat linearLayoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNickname == null) {
        break missingId;
      }

      id = R.id.linear_layout_sex;
      LinearLayoutCompat linearLayoutSex = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSex == null) {
        break missingId;
      }

      id = R.id.linear_layout_uid;
      LinearLayoutCompat linearLayoutUid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUid == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_default_companion;
      AppCompatTextView tvDefaultCompanion = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCompanion == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      AppCompatTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code_title;
      AppCompatTextView tvInviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      AppCompatTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout's root element
      // to be a LinearLayoutCompat.
      return new ActivityPersonalDataBinding((LinearLayoutCompat) rootView, btnDeleteAccount,
          frameLayoutAvatar, imageAvatar, leftImage, linearLayoutBirthday,
          linearLayoutDefaultCompanion, linearLayoutEmail, linearLayoutNickname, linearLayoutSex,
          linearLayoutUid, titleBar, tvBirthday, tvDefaultCompanion, tvEmail, tvInviteCode,
          tvInviteCodeTitle, tvName, tvSex, tvTitle, tvUid);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message ends with something like id/frame_layout_avatar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull contract intact.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
