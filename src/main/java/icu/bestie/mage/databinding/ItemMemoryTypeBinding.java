/*
 * Holds the typed reference to the button in the item_memory_type layout, together with a TagBean
 * data variable. A caller gets an instance from inflate or bind, then can work with btnMemoryType
 * directly and hand a bean to setData. The bean is kept in mData for getData.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.TagBean;
import icu.bestie.mage.common.view.RadiusButton;

public abstract class ItemMemoryTypeBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor from slot 1 of the mapped view array.
   */
  @NonNull
  public final RadiusButton btnMemoryType;

  /**
   * Set by the subclass's setData and read back through getData; it may be null.
   */
  @Bindable
  protected TagBean mData;

  /**
   * The local field count passed by the subclass is 0, so no observable fields are watched.
   */
  protected ItemMemoryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusButton btnMemoryType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMemoryType = btnMemoryType;
  }

  /**
   * The implementing class decides whether storing the bean also schedules a view update.
   */
  public abstract void setData(@Nullable TagBean data);

  @Nullable
  public TagBean getData() {
    return mData;
  }

  /**
   * Inflates item_memory_type with the default component; root supplies layout parameters and,
   * when attachToRoot is true, the parent.
   */
  @NonNull
  public static ItemMemoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload ends here or below; inflateInternal inflates R.layout.item_memory_type
   * and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ItemMemoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMemoryTypeBinding>inflateInternal(inflater, R.layout.item_memory_type, root, attachToRoot, component);
  }

  /**
   * Shorthand for a null root, attachToRoot false and the default component.
   */
  @NonNull
  public static ItemMemoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemoryTypeBinding>inflateInternal(inflater, R.layout.item_memory_type, null, false, component);
  }

  /**
   * Wraps an item_memory_type view that is already inflated.
   */
  public static ItemMemoryTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemoryTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that the inherited bind returns for this layout.
    return (ItemMemoryTypeBinding)bind(component, view, R.layout.item_memory_type);
  }
}
