/*
 * Binds the video model selection layout, exposing arrow images, a send image, a list and a name
 * label under a ConstraintLayout root. inflate creates the view tree without attaching it,
 * optionally adds it to a parent, and passes it to bind. bind checks five ids in order and throws
 * a NullPointerException naming the first one not found. On success, the views are stored in final
 * fields through the private constructor.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;

public final class FragmentSelectVideoModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLeft;

  @NonNull
  public final AppCompatImageView btnRight;

  /**
   * Here btnSend is a QMUIRadiusImageView2 rather than a button class, so a layout using another
   * view class under btn_send fails in bind.
   */
  @NonNull
  public final QMUIRadiusImageView2 btnSend;

  /**
   * Looked up under recycler_view, an id separate from the recycle_view used by the other bindings
   * in this package.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvName;

  private FragmentSelectVideoModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLeft, @NonNull AppCompatImageView btnRight,
      @NonNull QMUIRadiusImageView2 btnSend, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSend = btnSend;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVideoModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectVideoModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout root, even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.fragment_select_video_model, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVideoModelBinding bind(@NonNull View rootView) {
    int id;
    // For example, a missing recycler_view lets btn_left, btn_right and btn_send resolve, then
    // breaks with id at recycler_view.
    missingId: {
      id = R.id.btn_left;
      AppCompatImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_send;
      QMUIRadiusImageView2 btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only if all five lookups returned views; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentSelectVideoModelBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          btnSend, recyclerView, tvName);
    }
    // Only runs after a break, and formats the id that failed as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
