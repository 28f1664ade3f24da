/*
 * Holds direct references to the views of the fragment_complete_info layout, so callers do not
 * have to look them up again. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each of eight required children by id and builds the instance. If any child is
 * absent, bind throws and names that child, so a binding never holds a null view.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import icu.bestie.mage.R;

public final class FragmentCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatEditText editNickname;

  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnknown;

  @NonNull
  public final DateWheelLayout wheelLayout;

  private FragmentCompleteInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatEditText editNickname,
      @NonNull AppCompatTextView tvFemale, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvMale, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnknown, @NonNull DateWheelLayout wheelLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.editNickname = editNickname;
    this.tvFemale = tvFemale;
    this.tvInfo = tvInfo;
    this.tvMale = tvMale;
    this.tvTitle = tvTitle;
    this.tvUnknown = tvUnknown;
    this.wheelLayout = wheelLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root whose layout params do not come from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching. The inflater would return the parent rather than the layout root if it
    // attached, so attaching happens separately and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_complete_info, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteInfoBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a failed lookup it names exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. The return
    // inside runs only when all eight lookups succeed, in order from back_image to wheelLayout.
    missingId: {
      id = R.id.back_image;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // That null sends control past the block.
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      AppCompatEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.tv_female;
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_male;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      AppCompatTextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      id = R.id.wheelLayout;
      DateWheelLayout wheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (wheelLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat. Any other root type fails
      // with ClassCastException even when all children were found.
      return new FragmentCompleteInfoBinding((LinearLayoutCompat) rootView, backImage, editNickname,
          tvFemale, tvInfo, tvMale, tvTitle, tvUnknown, wheelLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a layout lacking tv_title ends the message with that id's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
