/*
 * Wraps the view tree of the popup_advanced_ai_ended layout, whose root is a CardView, in an
 * object that holds typed references to nine descendant views. Callers get an instance either from
 * inflate, which builds the tree from the layout resource and passes it to bind, or by calling
 * bind on a tree they already hold. bind looks up each view by ID once, so later code reads the
 * public fields instead of searching the tree again. If any of the nine IDs is absent, the lookup
 * stops, no instance is created, and an exception names the first missing ID.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Instances come only from bind, through the private constructor, so every field below is non-null
 * once an object exists.
 */
public final class PopupAdvancedAiEndedBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, narrowed to CardView; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as RadiusButton, a view class from the app's own common view package, so the layout
   * must use that class under btn_switch.
   */
  @NonNull
  public final RadiusButton btnSwitch;

  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final QMUIRadiusImageView2 imageClose;

  @NonNull
  public final AppCompatImageView imageHeader;

  @NonNull
  public final AppCompatTextView tvCta;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewMembershipBenefits;

  private PopupAdvancedAiEndedBinding(@NonNull CardView rootView, @NonNull RadiusButton btnSwitch,
      @NonNull AppCompatButton btnUpgrade, @NonNull QMUIRadiusImageView2 imageClose,
      @NonNull AppCompatImageView imageHeader, @NonNull AppCompatTextView tvCta,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvPrompt,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewMembershipBenefits) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.btnUpgrade = btnUpgrade;
    this.imageClose = imageClose;
    this.imageHeader = imageHeader;
    this.tvCta = tvCta;
    this.tvMessage = tvMessage;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
    this.tvViewMembershipBenefits = tvViewMembershipBenefits;
  }

  /**
   * Overrides ViewBinding.getRoot, which returns View, with the narrower CardView type so callers
   * can use CardView methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater builds no layout parameters for the root, and the
   * new tree is not attached anywhere.
   */
  @NonNull
  public static PopupAdvancedAiEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because with true LayoutInflater would return the
   * parent instead of the new root that bind needs. The parent only supplies layout parameters
   * here. When attachToParent is true, the root is added by hand afterwards, so parent must be
   * non-null in that case.
   */
  @NonNull
  public static PopupAdvancedAiEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_advanced_ai_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine IDs are checked in a fixed order, and ViewBindings.findChildViewById searches the
   * descendants of rootView, not rootView itself. For example, if btn_upgrade and tv_title were
   * both missing, only btn_upgrade would be reported, because the block exits at the first
   * failure.
   */
  @NonNull
  public static PopupAdvancedAiEndedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The code after this block runs only through a break, since the last statement inside it
    // returns.
    missingId: {
      id = R.id.btn_switch;
      RadiusButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.image_close;
      QMUIRadiusImageView2 imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_header;
      AppCompatImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      AppCompatTextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_membership_benefits;
      AppCompatTextView tvViewMembershipBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMembershipBenefits == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a CardView, even when all nine
      // children were found.
      return new PopupAdvancedAiEndedBinding((CardView) rootView, btnSwitch, btnUpgrade, imageClose,
          imageHeader, tvCta, tvMessage, tvPrompt, tvTitle, tvViewMembershipBenefits);
    }
    // getResourceName turns the numeric ID that caused the break into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
