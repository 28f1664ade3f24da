// Stand-in for XPopup (com.lxj.xpopup, late 2.x API): the registry does not serve it. Only what the app calls.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** Sits centred (BasePopupView's placing). */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
