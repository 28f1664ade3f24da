/*
 * Declares the data-binding class for activity_simple_feedback: five typed view fields that a
 * subclass fills in through the protected constructor, plus static inflate and bind entry points.
 * The non-deprecated overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones. Those call into ViewDataBinding, which inflates or binds the layout by its id
 * and returns the matching concrete binding.
 */
package icu.bestie.mage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import icu.bestie.mage.R;
import icu.bestie.mage.common.view.CustomTitleBar;
import icu.bestie.mage.common.view.RadiusButton;

public abstract class ActivitySimpleFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RadiusButton btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * tracks; the view arguments arrive already resolved, so this class does no lookups of its own.
   */
  protected ActivitySimpleFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusButton btnSubmit, AppCompatEditText etContent, AppCompatEditText etEmail,
      CustomTitleBar titleBar, AppCompatTextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etEmail = etEmail;
    this.titleBar = titleBar;
    this.tvEmail = tvEmail;
  }

  @NonNull
  public static ActivitySimpleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed straight to the library inflate, so how and whether the root is added
    // to the parent is decided there, not by an explicit addView as in the view-binding classes.
    return ViewDataBinding.<ActivitySimpleFeedbackBinding>inflateInternal(inflater, R.layout.activity_simple_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false attach gives a detached view tree with no layout params from a
    // parent.
    return ViewDataBinding.<ActivitySimpleFeedbackBinding>inflateInternal(inflater, R.layout.activity_simple_feedback, null, false, component);
  }

  public static ActivitySimpleFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding that belongs to this layout id; the
    // view must come from activity_simple_feedback.
    return (ActivitySimpleFeedbackBinding)bind(component, view, R.layout.activity_simple_feedback);
  }
}
