/*
 * Gives typed access to three views of item_daily_reward_seventh: the title text and two
 * RadiusButton views, reward_button and mask_view. No variables are declared, so callers set
 * content on these fields directly. The short inflate and bind overloads fill in DataBindingUtil's
 * default component. They forward to the variants that call ViewDataBinding with this layout id.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.RadiusButton;

/**
 * Binding for item_daily_reward_seventh: the seventh day of the sign-in rewards.
 */
public abstract class ItemDailyRewardSeventhBinding extends ViewDataBinding {
  /**
   * maskView and rewardButton share a type, so only argument order keeps them apart in the
   * constructor.
   */
  @NonNull
  public final RadiusButton maskView;

  @NonNull
  public final RadiusButton rewardButton;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order here fixes the order in which the subclass passes its mapped views.
   */
  protected ItemDailyRewardSeventhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RadiusButton maskView,
      @NonNull RadiusButton rewardButton,
      @NonNull AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskView = maskView;
    this.rewardButton = rewardButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDailyRewardSeventhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root at once; false leaves adding it to the caller, with
    // root only lending its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDailyRewardSeventhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDailyRewardSeventhBinding>inflateInternal(inflater, R.layout.item_daily_reward_seventh, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDailyRewardSeventhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDailyRewardSeventhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDailyRewardSeventhBinding>inflateInternal(inflater, R.layout.item_daily_reward_seventh, null, false, component);
  }

  public static ItemDailyRewardSeventhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDailyRewardSeventhBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an item_daily_reward_seventh layout, since the result is
    // cast to this type.
    return (ItemDailyRewardSeventhBinding)bind(component, view, R.layout.item_daily_reward_seventh);
  }
}
