/*
 * Binds the layout used to pick a default model and exposes its root ConstraintLayout and seven
 * child views as typed fields. inflate creates the view tree and hands it to bind, which looks up
 * each child by id in declaration order. The first id with no matching view ends the lookup, and
 * its resource name is reported in a NullPointerException. When all lookups succeed, the private
 * constructor stores the views, and nothing changes afterwards.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

/**
 * Only bind constructs this class, so an instance exists only when all seven child views were
 * found.
 */
public final class FragmentSelectDefaultModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView btnLeft;

  @NonNull
  public final AppCompatImageView btnRight;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewType;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSelectDefaultModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView btnLeft,
      @NonNull AppCompatImageView btnRight, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewType, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    // The constructor just assigns; every argument has already been checked non-null by bind.
    this.rootView = rootView;
    this.backImage = backImage;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.recycleView = recycleView;
    this.recycleViewType = recycleViewType;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDefaultModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDefaultModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; the parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_select_default_model, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDefaultModelBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed id, skipping
    // construction.
    missingId: {
      id = R.id.back_image;
      // Returns null if no descendant of rootView has this id, which triggers the break.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btn_left;
      AppCompatImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_type;
      RecyclerView recycleViewType = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewType == null) {
        break missingId;
      }

      // If tv_info were missing, back_image through recycle_view_type are found first, then the
      // break reports tv_info.
      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentSelectDefaultModelBinding((ConstraintLayout) rootView, backImage, btnLeft,
          btnRight, recycleView, recycleViewType, tvInfo, tvTitle);
    }
    // Reached only through a break; turns the failed id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
