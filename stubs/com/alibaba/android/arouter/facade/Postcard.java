// Stands in for ARouter (com.alibaba:arouter-api 1.5.x): the registry serves it, but it finds its route tables
// by scanning the APK's dex files, which this host has not; this stand-in loads the generated tables by name.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

/** A navigation being built: the path (or uri) asked for and the extras handed to the target. */
public final class Postcard extends RouteMeta {
    private final Uri uri;
    private Bundle extras = new Bundle();
    private boolean greenChannel;

    public Postcard(String path, Uri uri) {
        setPath(path);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isGreenChannel() {
        return greenChannel;
    }

    /** Skips the interceptors. */
    public Postcard greenChannel() {
        greenChannel = true;
        return this;
    }

    /** Replaces the extras with the bundle, when there is one. */
    public Postcard with(Bundle bundle) {
        if (bundle != null) {
            extras = bundle;
        }
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public void completeWith(RouteMeta route) {
        setRoute(route);
    }

    /** Starts the activity (giving null), or returns a new fragment with the extras as its arguments. */
    public Object navigation() {
        return ARouter.getInstance().navigation(null, this, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
