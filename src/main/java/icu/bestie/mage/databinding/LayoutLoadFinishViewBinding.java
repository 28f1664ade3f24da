/*
 * Binds the layout_load_finish_view layout, a LinearLayout root holding a retry button, a status
 * image and a message text, and fails fast if any of them is absent. inflate builds the view
 * without attaching, optionally adds the root to the parent, then calls bind, which looks each
 * child up by id in a fixed order. The resulting object only holds those references and sets no
 * content on them.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class LayoutLoadFinishViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusButton btRetry;

  @NonNull
  public final AppCompatImageView imvStatus;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayoutLoadFinishViewBinding(@NonNull LinearLayout rootView, @NonNull RadiusButton btRetry,
      @NonNull AppCompatImageView imvStatus, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.imvStatus = imvStatus;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadFinishViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand below so bind runs
    // on the inflated root rather than on the parent.
    View root = inflater.inflate(R.layout.layout_load_finish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadFinishViewBinding bind(@NonNull View rootView) {
    // id holds whichever lookup ran last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bt_retry;
      RadiusButton btRetry = ViewBindings.findChildViewById(rootView, id);
      // A missing view leaves the labeled block and skips the remaining lookups.
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.imv_status;
      AppCompatImageView imvStatus = ViewBindings.findChildViewById(rootView, id);
      if (imvStatus == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a LinearLayout.
      return new LayoutLoadFinishViewBinding((LinearLayout) rootView, btRetry, imvStatus, tvMessage);
    }
    // Turns the id into its resource name for the message; a missing message text, for example,
    // reports the name of R.id.tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
