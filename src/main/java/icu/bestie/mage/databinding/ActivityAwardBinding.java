/*
 * Binds activity_award's views once: inflate inflates the layout and hands its root to bind, which
 * looks up seven ids in order and fails with a NullPointerException naming the first one absent.
 * After that every field is final and non-null, and getRoot returns the LinearLayoutCompat root.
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

import icu.bestie.mage.R;

/**
 * Holds the views of activity_award: the title bar with its back image and title, the coin and
 * diamond balances, and the lists of daily and special tasks.
 */
public final class ActivityAwardBinding implements ViewBinding {
  /**
   * bind casts the root view to LinearLayoutCompat, so the layout must use one as its root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewTwo;

  /**
   * Here the title bar is a plain ConstraintLayout; its back image and title are the separate
   * leftImage and tvTitle fields.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvCoinNum;

  @NonNull
  public final AppCompatTextView tvDiamondsNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityAwardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView leftImage, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewTwo, @NonNull ConstraintLayout titleBar,
      @NonNull AppCompatTextView tvCoinNum, @NonNull AppCompatTextView tvDiamondsNum,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.recycleView = recycleView;
    this.recycleViewTwo = recycleViewTwo;
    this.titleBar = titleBar;
    this.tvCoinNum = tvCoinNum;
    this.tvDiamondsNum = tvDiamondsNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; the root is attached by addView only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still holding the
    // id that failed.
    missingId: {
      id = R.id.left_image;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_two;
      RecyclerView recycleViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTwo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      AppCompatTextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_num;
      AppCompatTextView tvDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityAwardBinding((LinearLayoutCompat) rootView, leftImage, recycleView,
          recycleViewTwo, titleBar, tvCoinNum, tvDiamondsNum, tvTitle);
    }
    // getResourceName gives the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
