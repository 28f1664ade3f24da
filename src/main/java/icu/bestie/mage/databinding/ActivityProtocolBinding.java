/*
 * Binds the protocol screen's layout, a LinearLayoutCompat root, to three rows and a title bar.
 * Every path goes through bind: the inflate methods inflate the layout and then call it. bind
 * looks up each of the four ids in turn, and it either builds the binding or throws, naming the
 * first id that was missing.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linearLayoutHelpCenter;

  @NonNull
  public final LinearLayoutCompat linearLayoutPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat linearLayoutServiceAgreement;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Only stores the four references that bind has already checked; the argument order must match
   * this parameter list.
   */
  private ActivityProtocolBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linearLayoutHelpCenter,
      @NonNull LinearLayoutCompat linearLayoutPrivacyPolicy,
      @NonNull LinearLayoutCompat linearLayoutServiceAgreement,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.linearLayoutHelpCenter = linearLayoutHelpCenter;
    this.linearLayoutPrivacyPolicy = linearLayoutPrivacyPolicy;
    this.linearLayoutServiceAgreement = linearLayoutServiceAgreement;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root and not parent. Attaching
    // is done separately below, and only when attachToParent is true, which also requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each id is recorded before its lookup, so breaking out on a null result leaves id set to the
    // missing view. For example, a layout that lacks linear_layout_privacy_policy reports that id,
    // and the two lookups after it are skipped.
    missingId: {
      id = R.id.linear_layout_help_center;
      LinearLayoutCompat linearLayoutHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHelpCenter == null) {
        break missingId;
      }

      id = R.id.linear_layout_privacy_policy;
      LinearLayoutCompat linearLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linear_layout_service_agreement;
      LinearLayoutCompat linearLayoutServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutServiceAgreement == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four views exist. The cast requires the layout's root to be a
      // LinearLayoutCompat.
      return new ActivityProtocolBinding((LinearLayoutCompat) rootView, linearLayoutHelpCenter,
          linearLayoutPrivacyPolicy, linearLayoutServiceAgreement, titleBar);
    }
    // Resolves the id to its package:type/entry name for the exception message. The method throws
    // rather than returning null, so bind never hands back an incomplete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
