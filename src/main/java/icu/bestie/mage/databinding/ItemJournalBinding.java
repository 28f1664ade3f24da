/*
 * Exposes the date, content and more-icon views of item_journal and holds the JournalBean they
 * show. The static inflate and bind overloads all lead to ViewDataBinding's inflateInternal or
 * bind with R.layout.item_journal, using DataBindingUtil's default component when none is given.
 * Writing the entry's text is left to the concrete subclass through setData, and getData returns
 * whatever was last set, possibly null.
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

import icu.bestie.mage.R;
import icu.bestie.mage.bean.JournalBean;

/**
 * Binding for item_journal: one diary entry, bound to a JournalBean.
 */
public abstract class ItemJournalBinding extends ViewDataBinding {
  /**
   * Has no binding expression, so any click handling or image on it is set up by whoever holds the
   * binding.
   */
  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @Bindable
  protected JournalBean mData;

  /**
   * Keeps the three views located by the subclass. They are final and never reassigned.
   */
  protected ItemJournalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  public abstract void setData(@Nullable JournalBean data);

  @Nullable
  public JournalBean getData() {
    return mData;
  }

  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root. Otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ItemJournalBinding>inflateInternal(inflater, R.layout.item_journal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached row, which the caller must add to a parent.
    return ViewDataBinding.<ItemJournalBinding>inflateInternal(inflater, R.layout.item_journal, null, false, component);
  }

  public static ItemJournalBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemJournalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_journal.
    return (ItemJournalBinding)bind(component, view, R.layout.item_journal);
  }
}
