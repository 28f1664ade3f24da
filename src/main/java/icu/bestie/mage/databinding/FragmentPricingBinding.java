/*
 * Binds the pricing screen's layout to typed fields, either by inflating it or by wrapping a view
 * tree that already exists. Both inflate overloads end in bind, which looks up eighteen child
 * views by id in a fixed order and builds the binding only when every one is found. A missing view
 * stops the lookup at that id, and its resource name goes into a NullPointerException. The
 * instance is immutable after construction, and each public field is a view inside the tree
 * returned by getRoot.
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
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Instances come only from bind, through the private constructor, so every field holds a non-null
 * view from a single inflated tree.
 */
public final class FragmentPricingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnPay;

  @NonNull
  public final RadiusButton btnRetry;

  @NonNull
  public final ConstraintLayout linearLayoutMember;

  @NonNull
  public final FrameLayout linearLayoutTab;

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
   * Only stores what bind found and does no lookups itself, so it cannot hold a null field as long
   * as bind is the only caller.
   */
  private FragmentPricingBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnPay,
      @NonNull RadiusButton btnRetry, @NonNull ConstraintLayout linearLayoutMember,
      @NonNull FrameLayout linearLayoutTab, @NonNull ProgressBar loading,
      @NonNull LinearLayoutCompat loadingLayout,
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
    // Returns the same FrameLayout on every call; it is the view a fragment hands back as its
    // content.
    return rootView;
  }

  @NonNull
  public static FragmentPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, yet still passes the parent so the root's layout
    // params are built for it; attaching is done by hand below so that the layout's own root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_pricing, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Can throw for a layout that lacks any of the required ids, even after the view was added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPricingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each null result breaks out of this labelled block, skipping construction and falling
    // through to the error path below.
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches the root's descendants and returns null when nothing has this
      // id; a view that has the id but another class fails here with ClassCastException instead.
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

      id = R.id.linear_layout_tab;
      FrameLayout linearLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTab == null) {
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

      id = R.id.tv_contact_us;
      AppCompatTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // If tv_member_date were absent, the twelve lookups before it succeed, the break leaves id
      // at R.id.tv_member_date, and the message names that view.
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

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new FragmentPricingBinding((FrameLayout) rootView, btnPay, btnRetry,
          linearLayoutMember, linearLayoutTab, loading, loadingLayout, memberServiceAgreementTv,
          priceRecycleView, privacyAgreementTv, recycleView, tabLayout, tvContactUs, tvMemberDate,
          tvMemberType, tvMessageNum, tvMonthly, tvSelectMerchandise, tvYearly);
    }
    // Runs only after a break, turning the stored id into its full resource name (package, type
    // and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate or bind do not have
    // to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
