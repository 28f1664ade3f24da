/*
 * Exposes the custom_title_bar layout as typed fields: left and right image and text views, a
 * RadiusButton, a search edit field with its delete icon, and a title. Unlike the other fields,
 * constraintLayout is not searched for; bind takes it from the root itself, so getRoot and
 * constraintLayout return the same object. The remaining nine children are found by id in a fixed
 * order. The first one that is absent aborts binding with a NullPointerException naming it.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class CustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the root passed in.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatTextView leftTv;

  @NonNull
  public final RadiusButton rightButton;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatImageView rightImageTwo;

  /**
   * rightTv and tvTitle are plain TextView references, so bind accepts any TextView subclass under
   * those ids. leftTv, by contrast, must be an AppCompatTextView or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView rightTv;

  @NonNull
  public final AppCompatImageView searchDelete;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final TextView tvTitle;

  private CustomTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatTextView leftTv, @NonNull RadiusButton rightButton,
      @NonNull AppCompatImageView rightImage, @NonNull AppCompatImageView rightImageTwo,
      @NonNull TextView rightTv, @NonNull AppCompatImageView searchDelete,
      @NonNull AppCompatEditText searchEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.leftImage = leftImage;
    this.leftTv = leftTv;
    this.rightButton = rightButton;
    this.rightImage = rightImage;
    this.rightImageTwo = rightImageTwo;
    this.rightTv = rightTv;
    this.searchDelete = searchDelete;
    this.searchEdit = searchEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place the root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the title bar's own root, which bind needs. The
    // manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any missing child is checked, and this step can never leave the
      // block.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.left_image;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.right_button;
      RadiusButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image_two;
      AppCompatImageView rightImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (rightImageTwo == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.search_delete;
      AppCompatImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Last lookup; if both search_edit and tv_title are absent, the search stops at search_edit
      // and the exception names that id.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root appears twice in this call: once as rootView and once, through the earlier cast,
      // as constraintLayout.
      return new CustomTitleBarBinding((ConstraintLayout) rootView, constraintLayout, leftImage,
          leftTv, rightButton, rightImage, rightImageTwo, rightTv, searchDelete, searchEdit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
