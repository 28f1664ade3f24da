/*
 * Gives typed access to the views of the select_default_model_popup layout: a start button and two
 * RecyclerViews. The inflate overloads build the layout and pass its root to bind, which finds
 * each view by ID, so an instance only exists when all three views are present.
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

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class SelectDefaultModelPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnStart;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewType;

  private SelectDefaultModelPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnStart, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewType) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.recycleView = recycleView;
    this.recycleViewType = recycleViewType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDefaultModelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached until the caller places getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDefaultModelPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when attaching is requested;
    // the manual addView below does the attach.
    View root = inflater.inflate(R.layout.select_default_model_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDefaultModelPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_start, recycle_view, recycle_view_type and stop at the first
    // null; id then holds that view's ID for the message below.
    missingId: {
      id = R.id.btn_start;
      RadiusButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_type;
      RecyclerView recycleViewType = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewType == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new SelectDefaultModelPopupBinding((LinearLayoutCompat) rootView, btnStart, recycleView,
          recycleViewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
