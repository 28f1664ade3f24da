/*
 * Binds the dialog_get_permission layout to typed view references. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up six child views by id and hands them, together
 * with the root cast to ConstraintLayout, to the private constructor. Every instance is therefore
 * built in bind, and each public field is non-null once the object exists. Callers add getRoot()
 * to a window and use the public fields to reach the two RadiusButtons, the image and the text
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class DialogGetPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RadiusButton btManualReview;

  @NonNull
  public final RadiusButton btUnderstood;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView title;

  private DialogGetPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull RadiusButton btManualReview,
      @NonNull RadiusButton btUnderstood, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView info, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.btManualReview = btManualReview;
    this.btUnderstood = btUnderstood;
    this.image = image;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Passing
    // parent still lets the inflater build the root's layout params from it. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_get_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The lookups run in the order bg, bt_manual_review, bt_understood, image, info, title, and id
    // holds the id of the latest one. Only the first absent view is reported. For example, if
    // bt_understood is missing, bg and btManualReview are found, id equals R.id.bt_understood at
    // the break, and the image, info and title lookups never run.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bt_manual_review;
      RadiusButton btManualReview = ViewBindings.findChildViewById(rootView, id);
      if (btManualReview == null) {
        break missingId;
      }

      id = R.id.bt_understood;
      RadiusButton btUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btUnderstood == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeed. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new DialogGetPermissionBinding((ConstraintLayout) rootView, bg, btManualReview,
          btUnderstood, image, info, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
