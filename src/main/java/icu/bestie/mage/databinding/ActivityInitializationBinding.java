/*
 * Binds the activity_initialization layout to typed fields for a next-step button and a
 * ViewPager2. The root must be a LinearLayoutCompat. inflate always inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind looks up each required child
 * by id and fails on the first one that is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class ActivityInitializationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnNextStep;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityInitializationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnNextStep, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitializationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitializationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the parent's layout
    // parameters on the root and returns the root itself rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_initialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitializationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up. When a lookup yields null, the break
    // leaves id naming the missing view for the message below.
    missingId: {
      id = R.id.btn_next_step;
      RadiusButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActivityInitializationBinding((LinearLayoutCompat) rootView, btnNextStep,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing id, so a layout lacking btn_next_step
    // reports that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
