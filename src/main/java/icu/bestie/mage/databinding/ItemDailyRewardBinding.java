/*
 * Holds the views of the item_daily_reward layout plus a RewardConfigBean data slot, and offers
 * static factories that inflate the layout or wrap an existing view. Unlike the chat rows, this
 * binding declares a variable: mData is read through getData, while setData is left to a subclass.
 * Factories without a component argument delegate to the deprecated ones with DataBindingUtil's
 * default component. All nine view fields are final and set once by the constructor.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.RewardConfigBean;
import icu.bestie.mage.common.view.RadiusButton;

public abstract class ItemDailyRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageRewardOne;

  @NonNull
  public final AppCompatImageView imageRewardTwo;

  /**
   * maskView and rewardButton are both RadiusButton. This class gives neither any behavior.
   */
  @NonNull
  public final RadiusButton maskView;

  @NonNull
  public final RadiusButton rewardButton;

  /**
   * The two reward layouts each pair with an image and a text field. Nothing here sets their
   * content.
   */
  @NonNull
  public final LinearLayoutCompat rewardLayoutOne;

  @NonNull
  public final LinearLayoutCompat rewardLayoutTwo;

  @NonNull
  public final AppCompatTextView tvRewardOne;

  @NonNull
  public final AppCompatTextView tvRewardTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected RewardConfigBean mData;

  /**
   * Stores the nine views as given, with no lookup or checks. mData is not set here.
   */
  protected ItemDailyRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageRewardOne, AppCompatImageView imageRewardTwo,
      RadiusButton maskView, RadiusButton rewardButton, LinearLayoutCompat rewardLayoutOne,
      LinearLayoutCompat rewardLayoutTwo, AppCompatTextView tvRewardOne,
      AppCompatTextView tvRewardTwo, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRewardOne = imageRewardOne;
    this.imageRewardTwo = imageRewardTwo;
    this.maskView = maskView;
    this.rewardButton = rewardButton;
    this.rewardLayoutOne = rewardLayoutOne;
    this.rewardLayoutTwo = rewardLayoutTwo;
    this.tvRewardOne = tvRewardOne;
    this.tvRewardTwo = tvRewardTwo;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses decide how the bean is stored and applied to the views. A null bean is allowed by
   * the annotation.
   */
  public abstract void setData(@Nullable RewardConfigBean data);

  /**
   * Returns the field reference as it is, so it is null before any bean is set.
   */
  @Nullable
  public RewardConfigBean getData() {
    return mData;
  }

  /**
   * Attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDailyRewardBinding>inflateInternal(inflater, R.layout.item_daily_reward, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDailyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDailyRewardBinding>inflateInternal(inflater, R.layout.item_daily_reward, null, false, component);
  }

  public static ItemDailyRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDailyRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_daily_reward.
    return (ItemDailyRewardBinding)bind(component, view, R.layout.item_daily_reward);
  }
}
