/*
 * Binds activity_invitation, whose root is a LinearLayoutCompat, to a submit button, an invitation
 * text field and a custom title bar. Inflating always ends in bind. bind resolves the three
 * children by id in field order and returns a binding only when all three are found.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnSubmit;

  @NonNull
  public final AppCompatEditText editInvitation;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so instances come only from bind after each view has been checked non-null.
   */
  private ActivityInvitationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnSubmit, @NonNull AppCompatEditText editInvitation,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editInvitation = editInvitation;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Adding is done separately,
    // so the returned root is the inflated view and not the parent. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order button, text field, title bar. On the first null lookup, control
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.btn_submit;
      RadiusButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_invitation;
      AppCompatEditText editInvitation = ViewBindings.findChildViewById(rootView, id);
      if (editInvitation == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityInvitationBinding((LinearLayoutCompat) rootView, btnSubmit, editInvitation,
          titleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
