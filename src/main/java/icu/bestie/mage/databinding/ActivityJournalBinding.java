/*
 * Binds activity_journal to seven required child views: a chat button, an empty-state layout, an
 * image, a RecyclerView, a SmartRefreshLayout, a title bar and a title text. Both inflate
 * overloads end in bind. bind resolves each id through ViewBindings.findChildViewById and builds
 * the binding only after all seven are found. The root, returned by getRoot, must be a
 * LinearLayoutCompat.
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

public final class ActivityJournalBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusButton btnChat;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind once all seven views have been checked non-null.
   */
  private ActivityJournalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusButton btnChat, @NonNull LinearLayout emptyLayout,
      @NonNull AppCompatImageView leftImage, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.emptyLayout = emptyLayout;
    this.leftImage = leftImage;
    this.recycleView = recycleView;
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
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and serves only for layout parameters. With
    // attachToParent true, addView is called on parent, so a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. For example, if recycle_view is absent, the break happens
    // with id equal to R.id.recycle_view, and smart_refresh_layout, title_bar and tv_title are
    // never searched.
    missingId: {
      id = R.id.btn_chat;
      RadiusButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // findChildViewById searches the root's descendants, so each view may sit at any depth under
      // the root.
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

      // Reached only when all seven lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ActivityJournalBinding((LinearLayoutCompat) rootView, btnChat, emptyLayout,
          leftImage, recycleView, smartRefreshLayout, titleBar, tvTitle);
    }
    // id still holds the first id whose lookup failed, so the message names exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
