/*
 * Binds the add_memory_popup layout to typed fields: a submit button, a text input, a tag selector
 * row with its label, and a title bar. Both inflate overloads end in bind, which resolves all five
 * children by ID before building the instance. If any child is absent, bind throws, so a returned
 * binding never has a null field.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

public final class AddMemoryPopupBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnSubmit;

  @NonNull
  public final AppCompatEditText editChat;

  @NonNull
  public final LinearLayoutCompat linearSelectTag;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTag;

  private AddMemoryPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnSubmit, @NonNull AppCompatEditText editChat,
      @NonNull LinearLayoutCompat linearSelectTag, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editChat = editChat;
    this.linearSelectTag = linearSelectTag;
    this.titleBar = titleBar;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMemoryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMemoryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent contributes layout params only; attachment
    // depends solely on attachToParent.
    View root = inflater.inflate(R.layout.add_memory_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMemoryPopupBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error path after the block can report which view
    // failed.
    int id;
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

      id = R.id.linear_select_tag;
      LinearLayoutCompat linearSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectTag == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The five views are passed in lookup order; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new AddMemoryPopupBinding((LinearLayoutCompat) rootView, btnSubmit, editChat,
          linearSelectTag, titleBar, tvTag);
    }
    // Example: if title_bar is missing, btn_submit, edit_chat and linear_select_tag pass, tv_tag
    // is never looked up, and the message names title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
