/*
 * Gives typed access to four views of the activity_home_select_model layout through the
 * data-binding library: an image, a title bar, its title text and a list. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. Either path yields a concrete subclass whose constructor fills the final
 * view fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import icu.bestie.mage.R;

public abstract class ActivityHomeSelectModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses pass in the views they have already located. _localFieldCount is the number of
   * observable fields the binding tracks; ActivityHomeSelectModelBindingImpl passes 0.
   */
  protected ActivityHomeSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImage, RecyclerView recycleView, ConstraintLayout titleBar,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.recycleView = recycleView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as false with a non-null root still lets the inflater take layout
    // parameters from root without adding the view to it.
    return ViewDataBinding.<ActivityHomeSelectModelBinding>inflateInternal(inflater, R.layout.activity_home_select_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container until it is added somewhere.
    return ViewDataBinding.<ActivityHomeSelectModelBinding>inflateInternal(inflater, R.layout.activity_home_select_model, null, false, component);
  }

  public static ActivityHomeSelectModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSelectModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from activity_home_select_model, because the
    // binding is looked up by that layout id.
    return (ActivityHomeSelectModelBinding)bind(component, view, R.layout.activity_home_select_model);
  }
}
