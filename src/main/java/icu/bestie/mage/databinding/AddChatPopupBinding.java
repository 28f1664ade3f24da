/*
 * Binds the add_chat_popup layout's start button and two lists to typed fields. inflate creates
 * the layout from its resource and always routes through bind. bind looks up three child views in
 * order and fails with the name of the first missing ID. The root is held privately and handed out
 * by getRoot.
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

public final class AddChatPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnStart;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewType;

  /**
   * Private, so every instance comes from bind with all three views already resolved.
   */
  private AddChatPopupBinding(@NonNull LinearLayoutCompat rootView, @NonNull RadiusButton btnStart,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewType) {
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
  public static AddChatPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddChatPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_chat_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddChatPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_start, recycle_view, recycle_view_type; the first null one breaks out with
    // id still naming it.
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

      // Reached only when all three views exist; the root must be a LinearLayoutCompat or the cast
      // throws.
      return new AddChatPopupBinding((LinearLayoutCompat) rootView, btnStart, recycleView,
          recycleViewType);
    }
    // Example: with recycle_view missing, btn_start passes, id is R.id.recycle_view, and the
    // exception reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
