/*
 * Binds the account-registration screen's layout to six typed widgets: three edit fields, a
 * button, a text view and a title bar. The inflate methods inflate the layout and then call bind,
 * which can also be called on its own with a root inflated elsewhere. bind finds each widget by id
 * in a fixed order. It returns a binding only when all six exist; otherwise it throws with the
 * name of the first missing id. Because every field is final, the references stay fixed for the
 * life of the binding.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

public final class ActivityRegisterAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is assigned once, in the constructor, from a lookup that bind has checked
   * for null, so callers can read the edit fields and button without null checks.
   */
  @NonNull
  public final RadiusButton btnLogin;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSendVerificationCode;

  /**
   * Performs no validation; bind has already resolved every argument, and it passes them in this
   * order.
   */
  private ActivityRegisterAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnLogin, @NonNull AppCompatEditText editCode,
      @NonNull AppCompatEditText editEmail, @NonNull AppCompatEditText editPassword,
      @NonNull CustomTitleBar titleBar, @NonNull AppCompatTextView tvSendVerificationCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.titleBar = titleBar;
    this.tvSendVerificationCode = tvSendVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, when present, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_register_account, parent, false);
    // Attaching happens only when attachToParent is true, and then parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each lookup first stores its id, and a null result breaks out of this block with that id
    // still in place. For example, if edit_code is missing, the message names edit_code, even if
    // views later in this order are missing too.
    missingId: {
      id = R.id.btn_login;
      // A null result means no view under rootView has this id. A view with the id but an
      // incompatible class throws a ClassCastException at this assignment instead.
      RadiusButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_code;
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_send_verification_code;
      AppCompatTextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a LinearLayoutCompat for this
      // cast to pass.
      return new ActivityRegisterAccountBinding((LinearLayoutCompat) rootView, btnLogin, editCode,
          editEmail, editPassword, titleBar, tvSendVerificationCode);
    }
    // Turns the id into its package:type/entry resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
