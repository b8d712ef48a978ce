/*
 * Stand-in for the JPush push service (the SDK is not served by any registry and runs a native
 * service). It keeps the state the app gives it: whether pushes run and the alias of this device,
 * and answers the alias callback on the main thread as the SDK does. No message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return !initialized || stopped;
    }

    /** Sets the alias; an empty string clears it. Fails with 6002 before init. */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        final int code = initialized ? 0 : 6002;
        if (code == 0) {
            alias = newAlias == null || newAlias.isEmpty() ? null : newAlias;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, newAlias, Collections.<String>emptySet());
                }
            });
        }
    }

    public static String getAlias() {
        return alias;
    }
}
