/*
 * Connects the dialog_logout_prompt layout to a binding object holding its root ConstraintLayout,
 * a bg container, a left and a right RadiusButton, and info and title text views. inflate creates
 * the views and always ends in bind. bind finds each child by id and either builds the binding or
 * throws naming the absent view. The fields are final and filled once by the private constructor,
 * so a binding never points at a different view tree later.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class DialogLogoutPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RadiusButton btLeft;

  @NonNull
  public final RadiusButton btRight;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView title;

  private DialogLogoutPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull RadiusButton btLeft, @NonNull RadiusButton btRight,
      @NonNull AppCompatTextView info, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView does it below, and only when requested.
    // That call requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logout_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookup order is bg, bt_left, bt_right, info, title. With bt_right absent, for instance, the
    // loop exits holding R.id.bt_right even if info or title are absent too.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bt_left;
      RadiusButton btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      RadiusButton btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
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

      // All five children were found here. rootView itself must be a ConstraintLayout, or the cast
      // throws.
      return new DialogLogoutPromptBinding((ConstraintLayout) rootView, bg, btLeft, btRight, info,
          title);
    }
    // The id is converted to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
