/*
 * Gives typed access to the start-chat button and the ViewPager2 of the activity_select_model
 * layout, whose root must be a ConstraintLayout. Both inflate overloads turn the layout into views
 * and hand the root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when every view is found. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import icu.bestie.mage.R;

public final class ActivitySelectModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartChat;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivitySelectModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartChat, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.btnStartChat = btnStartChat;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root still gets layout params from the
    // parent; attaching is then done by hand, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the missing view's
    // id: if btn_start_chat is found but view_page is not, the exception names view_page.
    missingId: {
      id = R.id.btn_start_chat;
      MaterialButton btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivitySelectModelBinding((ConstraintLayout) rootView, btnStartChat, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
