/*
 * Wraps the dialog_progress_circle layout: a QMUIProgressBar from the QMUI library, a RadiusButton
 * cancel button and a loading TextView under a ConstraintLayout root. inflate produces the view
 * tree and passes it to bind, which resolves the three children by id. A binding is returned only
 * when every child exists; otherwise a NullPointerException names the first absent id.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class DialogProgressCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final RadiusButton rbCancel;

  @NonNull
  public final TextView tvLoading;

  private DialogProgressCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIProgressBar progressBar, @NonNull RadiusButton rbCancel,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rbCancel = rbCancel;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent only supplies layout params here, and addView
    // below does any attaching. Requesting attachment with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_progress_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookup order is progressBar, rb_cancel, tv_loading. If progressBar is absent, id is
    // R.id.progressBar at the break, and the other two are never searched.
    missingId: {
      id = R.id.progressBar;
      QMUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_cancel;
      RadiusButton rbCancel = ViewBindings.findChildViewById(rootView, id);
      if (rbCancel == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout view; any other root type throws ClassCastException
      // here.
      return new DialogProgressCircleBinding((ConstraintLayout) rootView, progressBar, rbCancel,
          tvLoading);
    }
    // Produces the readable package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
