/*
 * Gives typed access to the views of the activity_email_subscription layout. inflate produces the
 * tree and hands its root to bind, or a caller can pass an existing tree to bind directly. bind
 * finds each required id in order and fails with a NullPointerException naming the first one
 * missing. Otherwise it casts the root to LinearLayoutCompat for the private constructor, whose
 * final fields then always refer to that tree.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;

public final class ActivityEmailSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchCompat switchDiary;

  @NonNull
  public final LinearLayoutCompat switchDiaryLayout;

  @NonNull
  public final SwitchCompat switchLetter;

  @NonNull
  public final LinearLayoutCompat switchLetterLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so every instance comes from bind with each view already found.
   */
  private ActivityEmailSubscriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwitchCompat switchDiary, @NonNull LinearLayoutCompat switchDiaryLayout,
      @NonNull SwitchCompat switchLetter, @NonNull LinearLayoutCompat switchLetterLayout,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.switchDiary = switchDiary;
    this.switchDiaryLayout = switchDiaryLayout;
    this.switchLetter = switchLetter;
    this.switchLetterLayout = switchLetterLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root rather than the parent.
    // Attaching happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailSubscriptionBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, used in the error message.
    int id;
    // Each failed lookup leaves its id set and breaks to the error below; success returns from
    // inside the block.
    missingId: {
      id = R.id.switch_diary;
      SwitchCompat switchDiary = ViewBindings.findChildViewById(rootView, id);
      if (switchDiary == null) {
        break missingId;
      }

      id = R.id.switch_diary_layout;
      LinearLayoutCompat switchDiaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchDiaryLayout == null) {
        break missingId;
      }

      id = R.id.switch_letter;
      SwitchCompat switchLetter = ViewBindings.findChildViewById(rootView, id);
      if (switchLetter == null) {
        break missingId;
      }

      id = R.id.switch_letter_layout;
      LinearLayoutCompat switchLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLetterLayout == null) {
        break missingId;
      }

      // Checked last, after both switches and their rows, so title_bar is reported only when all
      // four of those were found.
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new ActivityEmailSubscriptionBinding((LinearLayoutCompat) rootView, switchDiary,
          switchDiaryLayout, switchLetter, switchLetterLayout, titleBar);
    }
    // Reached only when a lookup failed; the resource name makes the exception message name the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
