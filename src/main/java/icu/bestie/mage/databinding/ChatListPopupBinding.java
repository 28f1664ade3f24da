/*
 * Gives typed access to the three child views of the chat_list_popup layout, rooted at a
 * LinearLayoutCompat. The inflate overloads create the tree and hand its root to bind, which finds
 * layout_add, recycle_view and title_bar in that order. It builds the binding only when all three
 * are present, and otherwise throws a NullPointerException carrying the first missing view's
 * resource name.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;

public final class ChatListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutAdd;

  @NonNull
  public final VeilRecyclerFrameView recycleView;

  @NonNull
  public final CustomTitleBar titleBar;

  private ChatListPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutAdd, @NonNull VeilRecyclerFrameView recycleView,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached; the caller adds getRoot wherever the list should
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs. Because attaching is then done by hand, attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.chat_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.layout_add;
      LinearLayoutCompat layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      VeilRecyclerFrameView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, the type getRoot promises; any other root type
      // throws ClassCastException here.
      return new ChatListPopupBinding((LinearLayoutCompat) rootView, layoutAdd, recycleView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
