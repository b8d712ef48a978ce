package com.norrinor.tenschoolunionapp.update;

import android.content.Context;

/**
 * Entry to the updater: UpdateManager.create(activity).setUrl(url).setParser(parser).check().
 * The two settings hold for every check: with wifi-only on, no check is made off wifi; with
 * debugging on, each step is logged.
 */
public class UpdateManager {

    /**
     * Static, so the setting holds for every agent and must be set before check.
     */
    static boolean sDebuggable;
    /**
     * On unless turned off, so by default checks run only on wifi.
     */
    static boolean sWifiOnly = true;

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public static void setWifiOnly(boolean wifiOnly) {
        sWifiOnly = wifiOnly;
    }

    /**
     * The context must be an activity (of an AppCompat theme): the update prompt is shown on it.
     */
    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mUrl;
        private UpdateAgent.InfoParser mParser;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setParser(UpdateAgent.InfoParser parser) {
            mParser = parser;
            return this;
        }

        /**
         * Each call makes a fresh agent; url and parser are not checked here.
         */
        public void check() {
            new UpdateAgent(mContext, mUrl, mParser).check();
        }
    }
}
