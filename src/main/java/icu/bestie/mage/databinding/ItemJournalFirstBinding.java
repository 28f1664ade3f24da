/*
 * Exposes the FrameLayout root of item_journal_first and holds the JournalBean it shows as the
 * leading card. The static inflate and bind methods all pass R.layout.item_journal_first to
 * ViewDataBinding's inflateInternal or bind, defaulting to DataBindingUtil's default component.
 * Writing the day, weekday and content is the concrete subclass's job through setData, and getData
 * returns the last value given, which may be null.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.bean.JournalBean;

/**
 * Binding for item_journal_first: the latest diary entry as a card, bound to a JournalBean.
 */
public abstract class ItemJournalFirstBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly. The text views stay inside the subclass.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  protected JournalBean mData;

  /**
   * Keeps the root frame found by the subclass in a final field.
   */
  protected ItemJournalFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public abstract void setData(@Nullable JournalBean data);

  @Nullable
  public JournalBean getData() {
    return mData;
  }

  @NonNull
  public static ItemJournalFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJournalFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and is the parent only when attachToRoot is true.
    return ViewDataBinding.<ItemJournalFirstBinding>inflateInternal(inflater, R.layout.item_journal_first, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJournalFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJournalFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached card that the caller adds to a parent.
    return ViewDataBinding.<ItemJournalFirstBinding>inflateInternal(inflater, R.layout.item_journal_first, null, false, component);
  }

  public static ItemJournalFirstBinding bind(@NonNull View view) {
    // Binds an already-inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJournalFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view built from item_journal_first.
    return (ItemJournalFirstBinding)bind(component, view, R.layout.item_journal_first);
  }
}
