/*
 * Binds the pricing screen's layout, whose root is a FrameLayout, to eighteen typed widget
 * references. Both inflate methods end in bind, and bind can also be called directly on a root
 * that was inflated elsewhere. bind resolves each widget by id in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws, naming the first id it could not
 * find. The fields are public and final, so a binding cannot be repointed after it is built.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * The private constructor means bind is the only way to get an instance, and bind either supplies
 * every widget or throws.
 */
public final class ActivityPricingBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot. Its type matches the FrameLayout cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set exactly once, from a lookup that bind has already checked against
   * null. Declared types follow the classes that bind assigns, not the names; btnPay, for
   * instance, is a text view.
   */
  @NonNull
  public final AppCompatTextView btnPay;

  @NonNull
  public final RadiusButton btnRetry;

  /**
   * Typed as ConstraintLayout. The lookup in bind assigns to this type, so the layout must declare
   * this id as a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayoutMember;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final AppCompatTextView memberServiceAgreementTv;

  @NonNull
  public final RecyclerView priceRecycleView;

  @NonNull
  public final AppCompatTextView privacyAgreementTv;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvContactUs;

  @NonNull
  public final AppCompatTextView tvMemberDate;

  @NonNull
  public final AppCompatTextView tvMemberType;

  @NonNull
  public final AppCompatTextView tvMessageNum;

  @NonNull
  public final AppCompatTextView tvMonthly;

  @NonNull
  public final AppCompatTextView tvSelectMerchandise;

  @NonNull
  public final AppCompatTextView tvYearly;

  /**
   * Performs no checks of its own. bind has already verified every argument, and the arguments
   * must be passed in this parameter order.
   */
  private ActivityPricingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnPay,
      @NonNull RadiusButton btnRetry, @NonNull ConstraintLayout linearLayoutMember,
      @NonNull ProgressBar loading, @NonNull LinearLayoutCompat loadingLayout,
      @NonNull AppCompatTextView memberServiceAgreementTv,
      @NonNull RecyclerView priceRecycleView, @NonNull AppCompatTextView privacyAgreementTv,
      @NonNull RecyclerView recycleView, @NonNull DslTabLayout tabLayout,
      @NonNull CustomTitleBar titleBar, @NonNull AppCompatTextView tvContactUs,
      @NonNull AppCompatTextView tvMemberDate, @NonNull AppCompatTextView tvMemberType,
      @NonNull AppCompatTextView tvMessageNum, @NonNull AppCompatTextView tvMonthly,
      @NonNull AppCompatTextView tvSelectMerchandise, @NonNull AppCompatTextView tvYearly) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnRetry = btnRetry;
    this.linearLayoutMember = linearLayoutMember;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.memberServiceAgreementTv = memberServiceAgreementTv;
    this.priceRecycleView = priceRecycleView;
    this.privacyAgreementTv = privacyAgreementTv;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvContactUs = tvContactUs;
    this.tvMemberDate = tvMemberDate;
    this.tvMemberType = tvMemberType;
    this.tvMessageNum = tvMessageNum;
    this.tvMonthly = tvMonthly;
    this.tvSelectMerchandise = tvSelectMerchandise;
    this.tvYearly = tvYearly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root that was given to bind, typed as FrameLayout through a covariant override
    // of the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The result is a detached root with no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This makes inflate return the pricing layout's root
    // rather than the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pricing, parent, false);
    // Attaching is a separate step, and it needs a non-null parent; addView on a null parent
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after attaching, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPricingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // id always holds the id that is about to be looked up. A null result breaks out of this
    // block, so the code after it reports exactly that id. For example, if btn_pay and btn_retry
    // are found but loading is not, the message names loading, and the ids after it in this order
    // are never checked.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById returns null when no view under rootView carries this id. A view whose
      // class does not match the declared type throws a ClassCastException at this assignment
      // instead.
      AppCompatTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      RadiusButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.linear_layout_member;
      ConstraintLayout linearLayoutMember = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMember == null) {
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

      id = R.id.member_service_agreement_tv;
      AppCompatTextView memberServiceAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (memberServiceAgreementTv == null) {
        break missingId;
      }

      id = R.id.price_recycle_view;
      RecyclerView priceRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecycleView == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_tv;
      AppCompatTextView privacyAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_member_date;
      AppCompatTextView tvMemberDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDate == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      AppCompatTextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      AppCompatTextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      AppCompatTextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_select_merchandise;
      AppCompatTextView tvSelectMerchandise = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMerchandise == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      AppCompatTextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups returned views. It requires the layout's root element
      // to be a FrameLayout.
      return new ActivityPricingBinding((FrameLayout) rootView, btnPay, btnRetry,
          linearLayoutMember, loading, loadingLayout, memberServiceAgreementTv, priceRecycleView,
          privacyAgreementTv, recycleView, tabLayout, titleBar, tvContactUs, tvMemberDate,
          tvMemberType, tvMessageNum, tvMonthly, tvSelectMerchandise, tvYearly);
    }
    // The resource name has the package:type/entry form, such as a name ending in id/loading,
    // which makes the failure readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
