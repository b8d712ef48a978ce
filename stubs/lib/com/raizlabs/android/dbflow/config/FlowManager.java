/*
 * Stand-in for DBFlow's FlowManager (DBFlow is not served by any registry). It holds the
 * configuration given at start-up; the app defines no table to open.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowManager {

    private static FlowConfig config;

    public static void init(FlowConfig flowConfig) {
        config = flowConfig;
    }

    /** The application context, once init has run. */
    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not run");
        }
        return config.getContext();
    }
}
