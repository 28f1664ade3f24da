/*
 * Inflates or wraps the home_drawer_popup layout and hands out typed references to thirteen named
 * child views plus the ConstraintLayout root, so callers never need findViewById themselves. Both
 * inflate overloads end in bind. bind looks up every view once and throws a NullPointerException
 * naming the first absent id, or else builds a holder whose fields are final. No state is shared
 * between instances, and each call to inflate or bind yields a new holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class HomeDrawerPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusButton btnMember;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final QMUIRadiusImageView2 imageAvatar;

  @NonNull
  public final LinearLayoutCompat layoutDays;

  @NonNull
  public final LinearLayoutCompat layoutDiary;

  @NonNull
  public final LinearLayoutCompat layoutMemory;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvDayNum;

  @NonNull
  public final AppCompatTextView tvDiaryNum;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvMemoryNum;

  @NonNull
  public final AppCompatTextView tvPlan;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Private so that instances come only from bind, which has already found every argument and
   * checked that none is null.
   */
  private HomeDrawerPopupBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusButton btnMember,
      @NonNull AppCompatImageView btnSetting, @NonNull QMUIRadiusImageView2 imageAvatar,
      @NonNull LinearLayoutCompat layoutDays, @NonNull LinearLayoutCompat layoutDiary,
      @NonNull LinearLayoutCompat layoutMemory, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView tvDayNum, @NonNull AppCompatTextView tvDiaryNum,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvMemoryNum,
      @NonNull AppCompatTextView tvPlan, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.btnMember = btnMember;
    this.btnSetting = btnSetting;
    this.imageAvatar = imageAvatar;
    this.layoutDays = layoutDays;
    this.layoutDiary = layoutDiary;
    this.layoutMemory = layoutMemory;
    this.recycleView = recycleView;
    this.tvDayNum = tvDayNum;
    this.tvDiaryNum = tvDiaryNum;
    this.tvEmail = tvEmail;
    this.tvMemoryNum = tvMemoryNum;
    this.tvPlan = tvPlan;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDrawerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is created detached and without parent-derived layout
    // params, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDrawerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attachToRoot is false, so
    // nothing is attached here. Attachment happens below only when asked, which means a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_drawer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout missing a required id fails
    // exactly as a bad bind would.
    return bind(root);
  }

  @NonNull
  public static HomeDrawerPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the missing id. The success path returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.btn_member;
      // Lookups run in a fixed order, so when several views are absent only the first is reported,
      // btn_member before btn_setting and so on.
      RadiusButton btnMember = ViewBindings.findChildViewById(rootView, id);
      if (btnMember == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      QMUIRadiusImageView2 imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_days;
      LinearLayoutCompat layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layout_diary;
      LinearLayoutCompat layoutDiary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiary == null) {
        break missingId;
      }

      id = R.id.layout_memory;
      LinearLayoutCompat layoutMemory = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemory == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      AppCompatTextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_diary_num;
      AppCompatTextView tvDiaryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryNum == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_memory_num;
      AppCompatTextView tvMemoryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryNum == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      AppCompatTextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new HomeDrawerPopupBinding((ConstraintLayout) rootView, btnMember, btnSetting,
          imageAvatar, layoutDays, layoutDiary, layoutMemory, recycleView, tvDayNum, tvDiaryNum,
          tvEmail, tvMemoryNum, tvPlan, tvUsername);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // so a missing tv_plan is reported with its readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
