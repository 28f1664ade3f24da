/*
 * Binds the edit_journal_popup layout, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. Under it are a RadiusButton submit button, an AppCompatEditText and a
 * CustomTitleBar. inflate inflates that layout and passes the result to bind. bind resolves the
 * three children and builds the binding, so getRoot() and the public fields always refer to the
 * same inflated tree.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

public final class EditJournalPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnSubmit;

  @NonNull
  public final AppCompatEditText editChat;

  @NonNull
  public final CustomTitleBar titleBar;

  private EditJournalPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnSubmit, @NonNull AppCompatEditText editChat,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editChat = editChat;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditJournalPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attachToParent false; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditJournalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still sets the root's layout
    // params. The addView below attaches only on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.edit_journal_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditJournalPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookup order is btn_submit, edit_chat, title_bar. If edit_chat is absent, for example, id
    // holds R.id.edit_chat at the break and title_bar is never searched.
    missingId: {
      id = R.id.btn_submit;
      RadiusButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_chat;
      AppCompatEditText editChat = ViewBindings.findChildViewById(rootView, id);
      if (editChat == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; a ConstraintLayout or any other
      // root throws ClassCastException.
      return new EditJournalPopupBinding((LinearLayoutCompat) rootView, btnSubmit, editChat,
          titleBar);
    }
    // Maps the id to its package:type/entry name so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
