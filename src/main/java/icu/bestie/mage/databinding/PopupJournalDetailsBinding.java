/*
 * Binds the popup_journal_details layout without any child fields, holding only its
 * LinearLayoutCompat root. inflate builds the tree and bind wraps the root after a null check and
 * a cast.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import icu.bestie.mage.R;

public final class PopupJournalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private PopupJournalDetailsBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJournalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJournalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_journal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this one checks nothing in the tree except that rootView is
   * non-null and can be cast to LinearLayoutCompat. A null rootView throws a NullPointerException
   * whose message is rootView.
   */
  @NonNull
  public static PopupJournalDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupJournalDetailsBinding((LinearLayoutCompat) rootView);
  }
}
