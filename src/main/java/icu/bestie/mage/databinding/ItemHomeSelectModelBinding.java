/*
 * Gives typed access to the views of item_home_select_model and holds the BotModel shown in it.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_home_select_model. When no component is passed, they use DataBindingUtil's default
 * component. The object they return is the concrete subclass, which implements setData and writes
 * the texts, so getData only reports what was last passed in, possibly null.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.BotModel;

/**
 * Binding for item_home_select_model: a companion to pick, bound to a BotModel.
 */
public abstract class ItemHomeSelectModelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView modelImageView;

  @NonNull
  public final View rectangleView;

  @Bindable
  protected BotModel mData;

  /**
   * Takes the views that the subclass has already pulled out of its bindings array. The three
   * references are final, so they stay fixed for the life of the binding.
   */
  protected ItemHomeSelectModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatImageView modelImageView,
      @NonNull View rectangleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.modelImageView = modelImageView;
    this.rectangleView = rectangleView;
  }

  public abstract void setData(@Nullable BotModel data);

  @Nullable
  public BotModel getData() {
    return mData;
  }

  @NonNull
  public static ItemHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies the default component, so callers need no component object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true. The
   * returned binding's views are already cast to the right types.
   */
  @NonNull
  @Deprecated
  public static ItemHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeSelectModelBinding>inflateInternal(inflater, R.layout.item_home_select_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ItemHomeSelectModelBinding>inflateInternal(inflater, R.layout.item_home_select_model, null, false, component);
  }

  public static ItemHomeSelectModelBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSelectModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view really came from item_home_select_model.
    return (ItemHomeSelectModelBinding)bind(component, view, R.layout.item_home_select_model);
  }
}
