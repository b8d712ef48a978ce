/*
 * Stand-in for DBFlow's logger (DBFlow is not served by any registry): it keeps the minimum
 * level that the app sets.
 */
package com.raizlabs.android.dbflow.config;

public class FlowLog {

    public enum Level { V, D, I, W, E, WTF }

    private static Level minimumLevel = Level.E;

    public static void setMinimumLoggingLevel(Level level) {
        minimumLevel = level;
    }

    public static boolean isEnabled(Level level) {
        return level.ordinal() >= minimumLevel.ordinal();
    }
}
