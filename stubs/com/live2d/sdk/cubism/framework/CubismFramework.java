// Stands in for the Live2D Cubism SDK for Java (Cubism Core and Framework): it isn't served by any registry and
// renders with OpenGL ES through its native core. A plain stand-in: the matrices do the real arithmetic, nothing
// is drawn.
package com.live2d.sdk.cubism.framework;

import com.live2d.sdk.cubism.core.ICubismLogger;

public final class CubismFramework {

    public static class Option {
        public ICubismLogger logFunction;
        public LogLevel loggingLevel = LogLevel.OFF;

        public enum LogLevel {
            VERBOSE, DEBUG, INFO, WARNING, ERROR, OFF
        }
    }

    private static Option option;
    private static boolean started;
    private static boolean initialized;

    private CubismFramework() {}

    public static boolean startUp(Option startOption) {
        if (started) {
            log(Option.LogLevel.INFO, "CubismFramework.startUp() is already done.");
            return true;
        }
        option = startOption;
        started = true;
        log(Option.LogLevel.INFO, "CubismFramework.startUp() is complete.");
        return true;
    }

    public static void initialize() {
        if (!started) {
            log(Option.LogLevel.WARNING, "CubismFramework is not started.");
        } else if (initialized) {
            log(Option.LogLevel.WARNING, "CubismFramework.initialize() skipped, already initialized.");
        } else {
            // Only the flag is set here, while the SDK's initialize also creates its ID manager.
            initialized = true;
            log(Option.LogLevel.INFO, "CubismFramework.initialize() is complete.");
        }
    }

    public static void dispose() {
        if (!initialized) {
            log(Option.LogLevel.WARNING, "CubismFramework.dispose() skipped, not initialized.");
            return;
        }
        initialized = false;
        log(Option.LogLevel.INFO, "CubismFramework.dispose() is complete.");
    }

    public static void cleanUp() {
        started = false;
        initialized = false;
        option = null;
    }

    private static void log(Option.LogLevel level, String message) {
        if (option != null && option.logFunction != null && option.loggingLevel != null
            && level.compareTo(option.loggingLevel) >= 0) {
            option.logFunction.print("[CSM] " + message);
        }
    }
}
