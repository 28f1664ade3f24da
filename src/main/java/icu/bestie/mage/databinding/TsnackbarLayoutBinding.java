/*
 * Wraps the tsnackbar_layout root, a SnackbarLayout, without looking up any child views, so the
 * binding exposes only getRoot.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.widget.TSnackbar.SnackbarLayout;

public final class TsnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final SnackbarLayout rootView;

  private TsnackbarLayoutBinding(@NonNull SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the SnackbarLayout itself, then added to parent
    // by hand when asked.
    View root = inflater.inflate(R.layout.tsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsnackbarLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation; a root of
    // another type then fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TsnackbarLayoutBinding((SnackbarLayout) rootView);
  }
}
