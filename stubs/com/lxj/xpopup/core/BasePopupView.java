// Stand-in for XPopup (com.lxj.xpopup, late 2.x API): the registry does not serve it. Only what the app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A popup: show() inflates getImplLayoutId() into a content box laid over the activity's content
 * (android.R.id.content), runs onCreate() once, and dismiss() takes it off again. Its lifecycle is
 * CREATED from the first show, RESUMED while shown, DESTROYED on destroy (after dismiss with
 * isDestroyOnDismiss, or when its activity is destroyed).
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final FrameLayout content;
    private View implView;
    private boolean shown;
    private Lifecycle hostLifecycle;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            detach();
            destroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        setTranslationZ(1000f);
        setOutlineProvider(null);
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(clamp(widthSpec, getMaxWidth()), clamp(heightSpec, getMaxHeight()));
            }
        };
        addView(content);
    }

    private static int clamp(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }

    protected abstract int getImplLayoutId();

    /** The view put in the content box; by default the inflated getImplLayoutId(). */
    protected View onCreateImplView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
    }

    /** Where the content box sits in the full-screen popup; centred by default. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected void onCreate() {}

    protected void onDestroy() {}

    /** 0: no limit. */
    protected int getMaxWidth() { return 0; }

    /** 0: no limit. */
    protected int getMaxHeight() { return 0; }

    /** 0: as the layout says. */
    protected int getPopupWidth() { return 0; }

    public View getPopupImplView() { return implView; }

    public boolean isShow() { return shown; }

    @NonNull
    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    /** The activity the popup shows over. */
    public Activity getActivity() { return findActivity(getContext()); }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Adds the popup and calls onShow at once, with no animation here; XPopup animates the popup
     * in and calls onShow only when that animation ends.
     */
    public BasePopupView show() {
        if (shown || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (implView == null) {
            implView = onCreateImplView(content);
            content.addView(implView);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (activity instanceof LifecycleOwner) {
                hostLifecycle = ((LifecycleOwner) activity).getLifecycle();
                hostLifecycle.addObserver(hostObserver);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        content.setLayoutParams(getContentLayoutParams());
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            EditText input = firstEditText(implView);
            if (input != null) {
                input.requestFocus();
                post(() -> ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT));
            }
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Removes the popup and calls onDismiss at once here; XPopup plays a dismiss animation first
     * and calls onDismiss after it.
     */
    public void dismiss() {
        if (!shown) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        detach();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    private void detach() {
        if (!shown) return;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        shown = false;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    private void destroy() {
        if (implView == null || lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        if (hostLifecycle != null) hostLifecycle.removeObserver(hostObserver);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    /** A tap outside the content box: onClickOutside, and dismiss when dismissOnTouchOutside. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX(), y = event.getY();
            if (x < content.getLeft() || x >= content.getRight() || y < content.getTop() || y >= content.getBottom()) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
                if (popupInfo.isDismissOnTouchOutside) dismiss();
            }
        }
        return true;
    }

    /** Back dismisses the popup unless its callback consumes it. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || !shown) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && !(popupInfo.xPopupCallback != null
                && popupInfo.xPopupCallback.onBackPressed(this))) {
            dismiss();
        }
        return true;
    }
}
