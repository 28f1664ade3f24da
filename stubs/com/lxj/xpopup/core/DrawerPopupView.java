// Stand-in for XPopup (com.lxj.xpopup, late 2.x API): the registry does not serve it. Only what the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** Sits at the start side, full height, getPopupWidth() wide (its layout's width when 0). */
public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Start side only; XPopup's drawer can also open on the right.
     */
    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(getPopupWidth() > 0 ? getPopupWidth()
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
    }
}
