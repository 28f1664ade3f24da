/*
 * Binds the new_features_popup layout, a ConstraintLayout root with two images and two text views,
 * into one holder object. inflate builds the view without attaching, adds it to the parent only
 * when asked, and passes it to bind. bind finds the four children by id in the order image, close
 * icon, info text, title, and throws on the first missing one. Each call to bind performs fresh
 * lookups and returns a new holder; nothing is cached between calls.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;

public final class NewFeaturesPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageNewFeatures;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * All four views arrive non-null only because bind constructs the holder after every lookup
   * succeeds; the constructor itself does not check.
   */
  private NewFeaturesPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNewFeatures, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageNewFeatures = imageNewFeatures;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFeaturesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFeaturesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, since attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.new_features_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFeaturesPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id; a successful run returns from
    // inside the block.
    missingId: {
      id = R.id.image_new_features;
      AppCompatImageView imageNewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (imageNewFeatures == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // Reached only when all four lookups succeeded; the root is cast to ConstraintLayout.
      return new NewFeaturesPopupBinding((ConstraintLayout) rootView, imageNewFeatures, ivClose,
          tvInfo, tvTitle);
    }
    // getResourceName turns the id into its resource name, so a missing close icon, for example,
    // reports the name of R.id.iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
