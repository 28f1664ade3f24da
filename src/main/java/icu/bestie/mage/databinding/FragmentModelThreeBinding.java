/*
 * Binds the fragment_model_three layout, whose root is a ConstraintLayout, to a single required
 * child, live_layout. inflate creates the root and hands it to bind. bind returns a binding only
 * if that child exists, and otherwise throws with its resource name.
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

public final class FragmentModelThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout liveLayout;

  private FragmentModelThreeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentModelThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching, if requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_model_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is absent, control leaves the block with id still
      // set to live_layout.
      id = R.id.live_layout;
      FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is checked only after
      // the child lookup succeeds.
      return new FragmentModelThreeBinding((ConstraintLayout) rootView, liveLayout);
    }
    // The error names the missing view through its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
