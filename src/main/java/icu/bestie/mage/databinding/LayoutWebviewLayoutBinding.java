/*
 * Binds the layout_webview_layout layout: a RelativeLayout root holding a FrameLayout container, a
 * ProgressBar and a BaseWebView, each found by id. inflate builds the view without attaching, adds
 * it to the parent when asked, then calls bind. bind checks the three children in a fixed order
 * and throws on the first one missing. The object returned keeps only these references and the
 * root.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.webview.BaseWebView;

public final class LayoutWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutLoadViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseWebView webview;

  private LayoutWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutLoadViewContainer, @NonNull ProgressBar progressBar,
      @NonNull BaseWebView webview) {
    this.rootView = rootView;
    this.layoutLoadViewContainer = layoutLoadViewContainer;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added below, so bind gets the inflated root rather than
    // the parent the inflater would return on attach.
    View root = inflater.inflate(R.layout.layout_webview_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container, progress bar, web view; if two are missing, the error names the
      // container, the first in that order.
      id = R.id.layout_load_view_container;
      FrameLayout layoutLoadViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadViewContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      BaseWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type fails here, after all lookups
      // have passed.
      return new LayoutWebviewLayoutBinding((RelativeLayout) rootView, layoutLoadViewContainer,
          progressBar, webview);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
