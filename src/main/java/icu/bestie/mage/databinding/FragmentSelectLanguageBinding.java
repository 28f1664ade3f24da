/*
 * Binds the language selection layout, with a LinearLayoutCompat root holding a logo image and a
 * list. bind looks up the logo first and then the list, throwing a NullPointerException that names
 * the first one missing. Both inflate overloads inflate without attaching, optionally add the
 * result to a parent, and then call bind.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;

public final class FragmentSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRadiusImageView2 imvLogo;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentSelectLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRadiusImageView2 imvLogo, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.imvLogo = imvLogo;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the LinearLayoutCompat root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // If imv_logo is missing, recycle_view is never looked up and the error names imv_logo.
    missingId: {
      id = R.id.imv_logo;
      QMUIRadiusImageView2 imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; a layout with another root class fails with
      // ClassCastException.
      return new FragmentSelectLanguageBinding((LinearLayoutCompat) rootView, imvLogo, recycleView);
    }
    // Only reached after a break, and id then holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
