/*
 * Binds the fragment_model_two layout to its ConstraintLayout root and one required FrameLayout,
 * live_layout. It uses the same steps as FragmentModelThreeBinding: inflate the layout, then look
 * up the child in bind. A missing child aborts with its resource name.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class FragmentModelTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout liveLayout;

  private FragmentModelTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout liveLayout) {
    this.rootView = rootView;
    this.liveLayout = liveLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Returning the unattached root keeps bind working on
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_model_two, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so any failure always reports live_layout.
      id = R.id.live_layout;
      FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after live_layout is found.
      return new FragmentModelTwoBinding((ConstraintLayout) rootView, liveLayout);
    }
    // The thrown message identifies the view by resource name, which can be matched against the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
