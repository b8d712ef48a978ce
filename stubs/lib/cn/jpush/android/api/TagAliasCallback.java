/*
 * Stand-in for JPush's alias callback (the push SDK is not served by any registry and needs its
 * native service). Only what the app calls.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means the alias was set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
