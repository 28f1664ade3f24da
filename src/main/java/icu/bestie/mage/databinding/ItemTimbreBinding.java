/*
 * Holds typed references to the views of the item_timbre layout and one bindable
 * GeminiTimbreOptBean, and offers static ways to inflate that layout or attach to an existing view
 * of it. Every inflate or bind overload funnels into the library's inflateInternal or bind helper
 * with the same layout id, and the concrete subclass created there receives the views through the
 * protected constructor. The data item is read back with getData, while setData is left to the
 * subclass, which decides what a change redraws.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.GeminiTimbreOptBean;

public abstract class ItemTimbreBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView aviPlayAudio;

  @NonNull
  public final AVLoadingIndicatorView aviPlayAudioLoading;

  @NonNull
  public final AppCompatImageView btnPlay;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Last value given to setData; it stays null until a value is set, and getData returns it
   * unchanged.
   */
  @Bindable
  protected GeminiTimbreOptBean mData;

  /**
   * The five view arguments are stored as passed; the constructor does no lookup, so callers must
   * hand in views already found in the layout.
   */
  protected ItemTimbreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView aviPlayAudio, AVLoadingIndicatorView aviPlayAudioLoading,
      AppCompatImageView btnPlay, AppCompatImageView ivSelected, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aviPlayAudio = aviPlayAudio;
    this.aviPlayAudioLoading = aviPlayAudioLoading;
    this.btnPlay = btnPlay;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable GeminiTimbreOptBean data);

  @Nullable
  public GeminiTimbreOptBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this overload is the one to use unless a custom
    // component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimbreBinding>inflateInternal(inflater, R.layout.item_timbre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimbreBinding>inflateInternal(inflater, R.layout.item_timbre, null, false, component);
  }

  public static ItemTimbreBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_timbre instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimbreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_timbre, the layout id passed to the
    // helper.
    return (ItemTimbreBinding)bind(component, view, R.layout.item_timbre);
  }
}
