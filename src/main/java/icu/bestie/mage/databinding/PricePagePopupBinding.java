/*
 * Binds the price_page_popup layout, whose root is a FrameLayout, exposing nineteen descendants as
 * public final fields. The descendants include two RecyclerViews, a DslTabLayout, a ProgressBar
 * and its container, and a RadiusButton from the app's own view package. inflate builds the tree
 * and calls bind, while bind can also be called on an existing tree. bind performs every lookup up
 * front and creates the object only when all nineteen are found. Otherwise it throws a
 * NullPointerException naming the first absent ID, so adding, removing or renaming an ID in the
 * layout requires the matching change here.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Only bind can construct this class, so holders of an instance can use any field without a null
 * check.
 */
public final class PricePagePopupBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnPay;

  /**
   * Declared with the app's RadiusButton class, so the view with ID btn_retry must be a
   * RadiusButton.
   */
  @NonNull
  public final RadiusButton btnRetry;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The declared type is ConstraintLayout, regardless of the field name, and the view under
   * linear_layout_member must be that class.
   */
  @NonNull
  public final ConstraintLayout linearLayoutMember;

  /**
   * The declared type is FrameLayout, and the view under linear_layout_tab must be that class.
   */
  @NonNull
  public final FrameLayout linearLayoutTab;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final AppCompatTextView memberServiceAgreementTv;

  /**
   * priceRecycleView and recycleView below are separate RecyclerViews found under
   * price_recycle_view and recycle_view, so each can take its own adapter.
   */
  @NonNull
  public final RecyclerView priceRecycleView;

  @NonNull
  public final AppCompatTextView privacyAgreementTv;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * R.id.tab_layout, tv_monthly and tv_yearly also appear in the popup_change_model_more binding.
   * Lookups are confined to this root, so the shared IDs resolve to this layout's views.
   */
  @NonNull
  public final DslTabLayout tabLayout;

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

  private PricePagePopupBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnPay,
      @NonNull RadiusButton btnRetry, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout linearLayoutMember, @NonNull FrameLayout linearLayoutTab,
      @NonNull ProgressBar loading, @NonNull LinearLayoutCompat loadingLayout,
      @NonNull AppCompatTextView memberServiceAgreementTv,
      @NonNull RecyclerView priceRecycleView, @NonNull AppCompatTextView privacyAgreementTv,
      @NonNull RecyclerView recycleView, @NonNull DslTabLayout tabLayout,
      @NonNull AppCompatTextView tvContactUs, @NonNull AppCompatTextView tvMemberDate,
      @NonNull AppCompatTextView tvMemberType, @NonNull AppCompatTextView tvMessageNum,
      @NonNull AppCompatTextView tvMonthly, @NonNull AppCompatTextView tvSelectMerchandise,
      @NonNull AppCompatTextView tvYearly) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnRetry = btnRetry;
    this.ivClose = ivClose;
    this.linearLayoutMember = linearLayoutMember;
    this.linearLayoutTab = linearLayoutTab;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.memberServiceAgreementTv = memberServiceAgreementTv;
    this.priceRecycleView = priceRecycleView;
    this.privacyAgreementTv = privacyAgreementTv;
    this.recycleView = recycleView;
    this.tabLayout = tabLayout;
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
    return rootView;
  }

  /**
   * Creates a detached tree; the caller is responsible for adding getRoot to a container.
   */
  @NonNull
  public static PricePagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so its return value is the new FrameLayout root
   * rather than parent. Attaching then happens through addView only when attachToParent is true,
   * and in that case parent must not be null.
   */
  @NonNull
  public static PricePagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_page_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nineteen lookups in the order the fields are declared, from btn_pay through tv_yearly.
   * For example, if loading, recycle_view and tv_yearly were all missing, the break after the
   * sixth lookup would report only loading, and the later lookups would not run.
   */
  @NonNull
  public static PricePagePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID it just tried.
    missingId: {
      id = R.id.btn_pay;
      AppCompatTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      RadiusButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_layout_member;
      ConstraintLayout linearLayoutMember = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMember == null) {
        break missingId;
      }

      id = R.id.linear_layout_tab;
      FrameLayout linearLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTab == null) {
        break missingId;
      }

      // The ProgressBar is looked up separately from loading_layout, so both must be present even
      // if one is nested inside the other.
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

      // Reached only when all nineteen lookups returned views. The FrameLayout cast still throws
      // ClassCastException if the layout root is another type.
      return new PricePagePopupBinding((FrameLayout) rootView, btnPay, btnRetry, ivClose,
          linearLayoutMember, linearLayoutTab, loading, loadingLayout, memberServiceAgreementTv,
          priceRecycleView, privacyAgreementTv, recycleView, tabLayout, tvContactUs, tvMemberDate,
          tvMemberType, tvMessageNum, tvMonthly, tvSelectMerchandise, tvYearly);
    }
    // getResourceName converts the failing ID into package:type/name text for the message. It is
    // never reached after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
