/*
 * Binds the model selection layout, exposing two arrow images, a floating send button, a name
 * label and a ViewPager2 under a ConstraintLayout root. inflate builds the tree and always routes
 * it through bind, so every path checks the same five ids in the same order. The first missing id
 * stops the checks and is reported by resource name in a NullPointerException. Otherwise the
 * private constructor stores the found views in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import icu.bestie.mage.R;

/**
 * The constructor is private, so bind is the only way an instance is made and every field is
 * non-null.
 */
public final class FragmentSelectModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLeft;

  @NonNull
  public final AppCompatImageView btnRight;

  @NonNull
  public final FloatingActionButton btnSend;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSelectModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLeft, @NonNull AppCompatImageView btnRight,
      @NonNull FloatingActionButton btnSend, @NonNull AppCompatTextView tvName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSend = btnSend;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so the object returned and bound
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_select_model, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_left, btn_right, btn_send, tv_name, view_pager; a null at any step breaks
    // out with id naming that view.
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
      // The view under btn_send must be a FloatingActionButton, or this assignment throws
      // ClassCastException.
      FloatingActionButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all five views were found; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentSelectModelBinding((ConstraintLayout) rootView, btnLeft, btnRight, btnSend,
          tvName, viewPager);
    }
    // Reached only through a break; the resource name identifies which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
