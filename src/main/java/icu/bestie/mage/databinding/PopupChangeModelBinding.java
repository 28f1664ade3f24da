/*
 * Collects nine views from the popup_change_model layout, whose root is a LinearLayout, into one
 * object so that callers read fields instead of calling findViewById. inflate creates the tree and
 * hands it to bind; bind can also be called directly on a tree built elsewhere. All lookups happen
 * inside bind, and an instance exists only when every one of them succeeded. A missing view makes
 * bind throw a NullPointerException that carries the resource name of the first ID that failed, so
 * the layout and this class must stay in step.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

/**
 * The constructor is private, so bind is the only path to an instance, and every field below is
 * guaranteed to refer to a view it found.
 */
public final class PopupChangeModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnMember;

  @NonNull
  public final AppCompatImageView imageAdvancedChecked;

  @NonNull
  public final AppCompatImageView imageBasicChecked;

  /**
   * Typed as LinearLayoutCompat, as is linearLayoutBasic below, so the views stored under these
   * IDs must be that class or a subclass of it.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutAdvanced;

  @NonNull
  public final LinearLayoutCompat linearLayoutBasic;

  /**
   * Here the field name matches the ID R.id.tvAdvancedModel exactly, unlike the snake_case IDs
   * above. Lookup uses the ID constant, so only the ID has to match the layout.
   */
  @NonNull
  public final TextView tvAdvancedModel;

  @NonNull
  public final TextView tvBasicModel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private PopupChangeModelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnMember, @NonNull AppCompatImageView imageAdvancedChecked,
      @NonNull AppCompatImageView imageBasicChecked,
      @NonNull LinearLayoutCompat linearLayoutAdvanced,
      @NonNull LinearLayoutCompat linearLayoutBasic, @NonNull TextView tvAdvancedModel,
      @NonNull TextView tvBasicModel, @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMember = btnMember;
    this.imageAdvancedChecked = imageAdvancedChecked;
    this.imageBasicChecked = imageBasicChecked;
    this.linearLayoutAdvanced = linearLayoutAdvanced;
    this.linearLayoutBasic = linearLayoutBasic;
    this.tvAdvancedModel = tvAdvancedModel;
    this.tvBasicModel = tvBasicModel;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangeModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached on purpose, so that inflate returns the layout root rather than the parent,
   * and the parent only contributes layout parameters. The root is attached with addView only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static PopupChangeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_change_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the nine IDs up in the order btn_member, image_advanced_checked and so on through
   * tvTitle. That order decides which ID is named when several are missing, because only the first
   * failure is reported.
   */
  @NonNull
  public static PopupChangeModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the ID of the most recent lookup, so after a break it identifies the view
    // that was not found.
    missingId: {
      id = R.id.btn_member;
      AppCompatImageView btnMember = ViewBindings.findChildViewById(rootView, id);
      if (btnMember == null) {
        break missingId;
      }

      id = R.id.image_advanced_checked;
      AppCompatImageView imageAdvancedChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageAdvancedChecked == null) {
        break missingId;
      }

      id = R.id.image_basic_checked;
      AppCompatImageView imageBasicChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageBasicChecked == null) {
        break missingId;
      }

      id = R.id.linear_layout_advanced;
      LinearLayoutCompat linearLayoutAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAdvanced == null) {
        break missingId;
      }

      id = R.id.linear_layout_basic;
      LinearLayoutCompat linearLayoutBasic = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBasic == null) {
        break missingId;
      }

      id = R.id.tvAdvancedModel;
      TextView tvAdvancedModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedModel == null) {
        break missingId;
      }

      id = R.id.tvBasicModel;
      TextView tvBasicModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicModel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups succeed, and it fails with
      // ClassCastException if the tree's root is another type.
      return new PopupChangeModelBinding((LinearLayout) rootView, btnMember, imageAdvancedChecked,
          imageBasicChecked, linearLayoutAdvanced, linearLayoutBasic, tvAdvancedModel, tvBasicModel,
          tvCancel, tvTitle);
    }
    // Turns the failing integer ID into a readable resource name such as package:id/name before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
