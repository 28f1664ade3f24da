/*
 * Binds the dialog_video_call_ended layout to four text views under a ConstraintLayout root.
 * btnBuyNow, tvContent and tvTitle are bound as AppCompatTextView, and tvRemindLater as a plain
 * TextView. inflate builds the tree and defers to bind, which resolves the children by id in a
 * fixed order. A binding is created only when every child is present.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class DialogVideoCallEndedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBuyNow;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvRemindLater;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogVideoCallEndedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBuyNow, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvRemindLater, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.tvContent = tvContent;
    this.tvRemindLater = tvRemindLater;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCallEndedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCallEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Any given parent only contributes layout params, and
    // attachment happens in the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_call_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCallEndedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Children are resolved in the order btn_buy_now, tv_content, tv_remind_later, tv_title. If
    // both tv_content and tv_title are missing, id stops at R.id.tv_content, so only that one is
    // reported.
    missingId: {
      id = R.id.btn_buy_now;
      AppCompatTextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_remind_later;
      TextView tvRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A non-ConstraintLayout root makes the cast
      // throw.
      return new DialogVideoCallEndedBinding((ConstraintLayout) rootView, btnBuyNow, tvContent,
          tvRemindLater, tvTitle);
    }
    // Looks up the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
