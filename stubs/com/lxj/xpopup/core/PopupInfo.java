// Stand-in for XPopup (com.lxj.xpopup, late 2.x API): the registry does not serve it. Only what the app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options an XPopup.Builder hands to the popup it builds. */
public class PopupInfo {
    public boolean isDestroyOnDismiss = false;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public boolean isViewMode = false; // the stand-in always adds popups to the activity's views
    public View atView;
    public int offsetX;
    public XPopupCallback xPopupCallback;
}
