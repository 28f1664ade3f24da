// Stands in for ARouter (com.alibaba:arouter-api 1.5.x): the registry serves it, but it finds its route tables
// by scanning the APK's dex files, which this host has not; this stand-in loads the generated tables by name.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static final String TABLES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final ARouter INSTANCE = new ARouter();

    private static Application application;
    private static final Map<String, RouteMeta> routes = new HashMap<>();
    private static final List<IInterceptor> interceptors = new ArrayList<>();
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ARouter() {}

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Loads the root table, the group tables it names and the interceptors (each given init). */
    public static synchronized void init(Application app) {
        // ARouter ignores a second init. Here each call reloads the tables and registers one more
        // lifecycle callback.
        application = app;
        // A new application is a new process: no activity of the last one is current.
        currentActivity = new WeakReference<>(null);
        routes.clear();
        interceptors.clear();
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName(TABLES + "Root$$app").getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                group.getConstructor().newInstance().loadInto(routes);
            }
            // Lower priority numbers run first.
            Map<Integer, Class<? extends IInterceptor>> byPriority = new TreeMap<>();
            ((IInterceptorGroup) Class.forName(TABLES + "Interceptors$$app").getConstructor().newInstance()).loadInto(byPriority);
            for (Class<? extends IInterceptor> type : byPriority.values()) {
                IInterceptor interceptor = type.getConstructor().newInstance();
                interceptor.init(app);
                interceptors.add(interceptor);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(TAG + "can't load the route tables", e);
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { currentActivity = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) { currentActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
            }
        });
    }

    public Postcard build(String path) {
        return new Postcard(path, null);
    }

    /** The uri's path is the route; its query parameters join the extras when navigating. */
    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath(), uri);
    }

    /** Runs the target's generated "<class>$$ARouter$$Autowired" injector, when it has one. */
    public void inject(Object target) {
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return;
        }
        syringe.inject(target);
    }

    /** Services are found in a providers table, and the app generates none: so there is none to give. */
    public <T> T navigation(Class<? extends T> service) {
        Log.i(TAG, "no provider registered for " + service.getName());
        return null;
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        RouteMeta route = routes.get(postcard.getPath());
        if (route == null) {
            Log.w(TAG, "There's no route matched! Path = [" + postcard.getPath() + "]");
            return null;
        }
        postcard.completeWith(route);
        addQueryParameters(postcard);
        if (route.getType() == RouteType.FRAGMENT) {
            try {
                Fragment fragment = (Fragment) route.getDestination().getConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            } catch (ReflectiveOperationException e) {
                // ARouter logs a failed fragment creation and returns null, but this stub throws.
                throw new IllegalStateException(TAG + "can't create " + route.getDestination(), e);
            }
        }
        if (!postcard.isGreenChannel() && !intercept(postcard)) {
            return null;
        }
        startActivity(context, postcard, requestCode);
        return null;
    }

    /** Runs the interceptors in turn; one that doesn't continue before it returns stops the navigation. */
    private static boolean intercept(Postcard postcard) {
        // ARouter runs interceptors off the main thread and waits for onContinue until a timeout.
        // Here process must call onContinue before it returns, or the navigation stops.
        for (IInterceptor interceptor : new ArrayList<>(interceptors)) {
            boolean[] proceed = {false};
            interceptor.process(postcard, new InterceptorCallback() {
                @Override public void onContinue(Postcard card) { proceed[0] = true; }
                @Override public void onInterrupt(Throwable exception) {
                    Log.i(TAG, "Navigation to " + postcard.getPath() + " stopped by " + interceptor.getClass().getName());
                }
            });
            if (!proceed[0]) return false;
        }
        return true;
    }

    /** Query parameters go into the extras, typed as the route's parameter table says (else as strings). */
    private static void addQueryParameters(Postcard postcard) {
        Uri uri = postcard.getUri();
        if (uri == null) return;
        Map<String, Integer> types = postcard.getParamsType();
        Bundle extras = postcard.getExtras();
        // ARouter sets only the parameters named in the route's table, converts more kinds and
        // catches bad values. This stub adds every query parameter, skips codes other than 0, 3, 4
        // and 8, and throws on a non-numeric int or long.
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            Integer type = types == null ? null : types.get(name);
            if (type == null || type == 8) extras.putString(name, value);
            else if (type == 0) extras.putBoolean(name, Boolean.parseBoolean(value));
            else if (type == 3) extras.putInt(name, Integer.parseInt(value));
            else if (type == 4) extras.putLong(name, Long.parseLong(value));
        }
    }

    /** From the given activity, else the current one, else the application in a new task. */
    private static void startActivity(Context context, Postcard postcard, int requestCode) {
        Context from = context;
        if (from == null) {
            Activity current = currentActivity.get();
            // With no context, ARouter uses the application context. This stub prefers the current
            // activity when it is not finishing.
            from = current != null && !current.isFinishing() ? current : application;
        }
        Intent intent = new Intent(from, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Context starter = from;
        Runnable start = () -> {
            // With a request code but no activity, ARouter only logs a warning. This stub starts
            // the activity without a result.
            if (requestCode >= 0 && starter instanceof Activity) {
                ((Activity) starter).startActivityForResult(intent, requestCode);
            } else {
                starter.startActivity(intent);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) start.run();
        else new Handler(Looper.getMainLooper()).post(start);
    }
}
