/*
 * Gives typed access to the image and video views of item_login_model and holds a LoginModelBean.
 * The static inflate and bind methods all use R.layout.item_login_model through ViewDataBinding,
 * defaulting to DataBindingUtil's default component. setData is implemented by the concrete
 * subclass, and getData returns the last bean set, or null.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.LoginModelBean;

/**
 * Binding for item_login_model: a companion preview (video and picture); the adapter fills it.
 */
public abstract class ItemLoginModelBinding extends ViewDataBinding {
  /**
   * Has no binding expression, so whatever it displays is set by the holder of the binding.
   */
  @NonNull
  public final AppCompatImageView imageModel;

  /**
   * Playback, source and lifecycle of this VideoView are controlled by whoever holds the binding.
   */
  @NonNull
  public final VideoView videoView;

  @Bindable
  protected LoginModelBean mData;

  /**
   * Keeps the two views found by the subclass in final fields.
   */
  protected ItemLoginModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView imageModel,
      @NonNull VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageModel = imageModel;
    this.videoView = videoView;
  }

  public abstract void setData(@Nullable LoginModelBean data);

  @Nullable
  public LoginModelBean getData() {
    return mData;
  }

  @NonNull
  public static ItemLoginModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the item is added to root. Otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<ItemLoginModelBinding>inflateInternal(inflater, R.layout.item_login_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoginModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoginModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, so the caller must add the view to a parent.
    return ViewDataBinding.<ItemLoginModelBinding>inflateInternal(inflater, R.layout.item_login_model, null, false, component);
  }

  public static ItemLoginModelBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoginModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view built from item_login_model.
    return (ItemLoginModelBinding)bind(component, view, R.layout.item_login_model);
  }
}
