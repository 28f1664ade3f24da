/*
 * Finds each required view of activity_account_login by id once, in bind, and keeps it in a final
 * field for the screen to use. Both inflate methods end in bind, and bind throws as soon as one id
 * is not found, naming that id, so a binding never holds a null view. getRoot gives the layout's
 * root FrameLayout.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Holds the views of activity_account_login: the e-mail and code fields, the code-sending text, the
 * login and register buttons, the title bar and the captcha web view laid over them.
 */
public final class ActivityAccountLoginBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusButton btnLogin;

  @NonNull
  public final RadiusButton btnRegister;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSendVerificationCode;

  @NonNull
  public final WebView webview;

  /**
   * Only bind creates instances, and only after every view was found.
   */
  private ActivityAccountLoginBinding(@NonNull FrameLayout rootView, @NonNull RadiusButton btnLogin,
      @NonNull RadiusButton btnRegister, @NonNull AppCompatEditText editCode,
      @NonNull AppCompatEditText editEmail, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView tvSendVerificationCode, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.editCode = editCode;
    this.editEmail = editEmail;
    this.titleBar = titleBar;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds the root to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when asked, so the parent only shapes the root's
    // layout params; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the missing view.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById looks the id up under rootView and gives null when it is absent.
      RadiusButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      RadiusButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all seven views exist.
      return new ActivityAccountLoginBinding((FrameLayout) rootView, btnLogin, btnRegister,
          editCode, editEmail, titleBar, tvSendVerificationCode, webview);
    }
    // The id's full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
