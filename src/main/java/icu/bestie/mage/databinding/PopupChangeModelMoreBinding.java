/*
 * Binds the popup_change_model_more layout, a LinearLayout root with six descendants that include
 * a DslTabLayout from an external tab library and a ViewPager2. inflate creates the tree from the
 * resource and forwards it to bind, which finds each descendant by ID and passes them to the
 * private constructor. Callers then use the public fields, and the class keeps no other state.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import icu.bestie.mage.R;

public final class PopupChangeModelMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.tab_layout, a constant that another layout in this package also uses. Lookups
   * are confined to the given root, so the shared ID does not cause conflicts.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMonthly;

  /**
   * Typed as plain TextView, while the other three text fields are AppCompatTextView. The declared
   * class only narrows what findChildViewById returns.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYearly;

  @NonNull
  public final ViewPager2 viewPager;

  private PopupChangeModelMoreBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvMonthly, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvYearly, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvMonthly = tvMonthly;
    this.tvTitle = tvTitle;
    this.tvYearly = tvYearly;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeModelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the returned view is the layout root.
   * Attaching is a separate addView step that happens only when attachToParent is true.
   */
  @NonNull
  public static PopupChangeModelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_change_model_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six IDs in field order and stops at the first one that is not found. If tab_layout and
   * view_pager were both missing, the message would name only tab_layout.
   */
  @NonNull
  public static PopupChangeModelMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      AppCompatTextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      AppCompatTextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails at this cast after all six
      // lookups have passed.
      return new PopupChangeModelMoreBinding((LinearLayout) rootView, tabLayout, tvConfirm,
          tvMonthly, tvTitle, tvYearly, viewPager);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
