// Stands in for ARouter (com.alibaba:arouter-api 1.5.x): the registry serves it, but it finds its route tables
// by scanning the APK's dex files, which this host has not; this stand-in loads the generated tables by name.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

/** One route of the generated tables: its kind, target class and the types of its parameters. */
public class RouteMeta {
    private RouteType type;
    private Class<?> destination;
    private String path;
    private Map<String, Integer> paramsType;

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        // The group, priority and extra arguments are dropped here, while ARouter's RouteMeta
        // keeps them and has getters for them.
        RouteMeta meta = new RouteMeta();
        meta.type = type;
        meta.destination = destination;
        meta.path = path;
        meta.paramsType = paramsType;
        return meta;
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    protected void setPath(String path) {
        this.path = path;
    }

    /** Parameter name to its kind (0 boolean, 3 int, 4 long, 8 String, 10 Parcelable, ...); may be null. */
    public Map<String, Integer> getParamsType() {
        return paramsType;
    }

    /** Takes the target of a matched route; the path stays the one that was asked for. */
    protected void setRoute(RouteMeta route) {
        type = route.type;
        destination = route.destination;
        paramsType = route.paramsType;
    }
}
