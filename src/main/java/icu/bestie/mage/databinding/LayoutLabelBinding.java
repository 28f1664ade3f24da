/*
 * Wraps the layout_label layout, whose root view is itself the RadiusButton, so the root and tvTag
 * are the same object. Inflation always passes attach=false to the inflater, adds the view to the
 * parent by hand when asked, and then hands the root to bind.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class LayoutLabelBinding implements ViewBinding {
  @NonNull
  private final RadiusButton rootView;

  @NonNull
  public final RadiusButton tvTag;

  private LayoutLabelBinding(@NonNull RadiusButton rootView, @NonNull RadiusButton tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RadiusButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_label, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since no child lookup follows that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search: the cast throws ClassCastException if the given root is not a RadiusButton.
    RadiusButton tvTag = (RadiusButton) rootView;

    return new LayoutLabelBinding((RadiusButton) rootView, tvTag);
  }
}
