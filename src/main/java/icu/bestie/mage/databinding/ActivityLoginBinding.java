/*
 * Binds activity_login, whose root is a ConstraintLayout, to five required children: two
 * LinearLayoutCompat sign-in containers, a CardView named layoutXLogin, a privacy-agreement text
 * and a VideoView. Both inflate overloads hand the inflated root to bind. bind looks up each child
 * by id in field order and either returns a complete binding or throws NullPointerException naming
 * the first missing id.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Unlike the LinearLayoutCompat roots elsewhere in this package, this root is a
   * ConstraintLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutAccountLogin;

  @NonNull
  public final LinearLayoutCompat layoutGoogleLogin;

  @NonNull
  public final CardView layoutXLogin;

  @NonNull
  public final AppCompatTextView privacyAgreement;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutAccountLogin,
      @NonNull LinearLayoutCompat layoutGoogleLogin, @NonNull CardView layoutXLogin,
      @NonNull AppCompatTextView privacyAgreement, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.layoutAccountLogin = layoutAccountLogin;
    this.layoutGoogleLogin = layoutGoogleLogin;
    this.layoutXLogin = layoutXLogin;
    this.privacyAgreement = privacyAgreement;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards returns the inflated root
    // itself. A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If, say, layout_x_login is missing, the break leaves id at
    // R.id.layout_x_login, and privacy_agreement and video_view are not searched.
    missingId: {
      id = R.id.layout_account_login;
      LinearLayoutCompat layoutAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountLogin == null) {
        break missingId;
      }

      id = R.id.layout_google_login;
      LinearLayoutCompat layoutGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleLogin == null) {
        break missingId;
      }

      id = R.id.layout_x_login;
      CardView layoutXLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutXLogin == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      AppCompatTextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, layoutAccountLogin,
          layoutGoogleLogin, layoutXLogin, privacyAgreement, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id, built from the root's
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
