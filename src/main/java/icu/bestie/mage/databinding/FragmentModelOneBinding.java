/*
 * Binds the fragment_model_one layout to typed fields. The layout's root is a FrameLayout that
 * also serves as constraintLayout. inflate produces the root, and bind finds three required
 * children by id, failing fast with the missing id's name if one is absent. A finished binding
 * therefore holds five non-null references, two of which are the same object.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class FragmentModelOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout liveLayout;

  @NonNull
  public final ProgressBar loading;

  private FragmentModelOneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout constraintLayout, @NonNull AppCompatImageView imageView,
      @NonNull FrameLayout liveLayout, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.liveLayout = liveLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done afterwards so that bind
    // always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_model_one, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelOneBinding bind(@NonNull View rootView) {
    // The root itself is exposed as constraintLayout, so that field and getRoot return the same
    // object. This cast runs before any lookup, so a root of another type fails with
    // ClassCastException before the child checks.
    FrameLayout constraintLayout = (FrameLayout) rootView;

    int id;
    // Lookups run in the order imageView, live_layout, loading. The first one missing stops the
    // search, and id keeps its value for the message.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.live_layout;
      FrameLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new FragmentModelOneBinding((FrameLayout) rootView, constraintLayout, imageView,
          liveLayout, loading);
    }
    // Builds a message that ends with the full resource name of the first absent view, then
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
