/*
 * Holds typed references to the views of the activity_memory layout, whose root is a
 * LinearLayoutCompat. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind finds each required child by id in a fixed order and
 * builds the binding only if all are present; otherwise it throws with the resource name of the
 * first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

public final class ActivityMemoryBinding implements ViewBinding {
  /**
   * Cast from the root passed to bind only after every child lookup succeeds, so a root of another
   * class fails with ClassCastException at the end rather than early.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnAdd;

  @NonNull
  public final RadiusButton btnChat;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewType;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind calls it, after checking every view, so it stores the references as given.
   */
  private ActivityMemoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull RadiusButton btnAdd,
      @NonNull RadiusButton btnChat, @NonNull LinearLayout emptyLayout,
      @NonNull AppCompatImageView leftImage, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewType, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout titleBar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChat = btnChat;
    this.emptyLayout = emptyLayout;
    this.leftImage = leftImage;
    this.recycleView = recycleView;
    this.recycleViewType = recycleViewType;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so LayoutInflater returns the layout root
    // rather than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_memory, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoryBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out of the block with its id.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id naming the first
    // absent view; for example, with recycle_view_type missing, btn_add through recycle_view
    // succeed and id ends as R.id.recycle_view_type.
    missingId: {
      id = R.id.btn_add;
      RadiusButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      RadiusButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.left_image;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_type;
      RecyclerView recycleViewType = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewType == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMemoryBinding((LinearLayoutCompat) rootView, btnAdd, btnChat, emptyLayout,
          leftImage, recycleView, recycleViewType, smartRefreshLayout, titleBar, tvTitle);
    }
    // Reached only via a break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
