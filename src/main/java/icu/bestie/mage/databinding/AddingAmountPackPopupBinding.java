/*
 * Binds the adding_amount_pack_popup layout to typed fields: a title and info text, a list, a buy
 * control, and a loading area with a progress bar and retry button. inflate builds the view tree
 * and passes its root to bind, which resolves seven children in a fixed order. bind throws on the
 * first one that is missing, naming it. The result holds final references only, so it reflects
 * exactly one inflated tree.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class AddingAmountPackPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named like a button, this is looked up and stored as an AppCompatTextView; the
   * layout's view must be that type or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final RadiusButton btnRetry;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AddingAmountPackPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBuy, @NonNull RadiusButton btnRetry,
      @NonNull ProgressBar loading, @NonNull LinearLayoutCompat loadingLayout,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnRetry = btnRetry;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.recycleView = recycleView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddingAmountPackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddingAmountPackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout params without attaching it;
    // addView then attaches only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.adding_amount_pack_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddingAmountPackPopupBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: btn_buy, btn_retry, loading, loading_layout, recycle_view, tv_info,
    // tv_title. Any null breaks out of this block with id left on that view.
    missingId: {
      id = R.id.btn_buy;
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      RadiusButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed; the root itself must be a ConstraintLayout
      // for the cast.
      return new AddingAmountPackPopupBinding((ConstraintLayout) rootView, btnBuy, btnRetry,
          loading, loadingLayout, recycleView, tvInfo, tvTitle);
    }
    // Example: a layout lacking tv_info passes the first five lookups, leaves id at R.id.tv_info,
    // and throws with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
