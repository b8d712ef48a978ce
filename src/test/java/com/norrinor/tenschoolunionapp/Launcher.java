package com.norrinor.tenschoolunionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norrinor.tenschoolunionapp.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the phone's launcher does: the activity the manifest names for the
 * launcher intent, then lets the answers of its first requests arrive.
 */
public final class Launcher {

    private Launcher() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start() {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity; the next line then fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<T> screen = (Class<T>) Class.forName(launch.getComponent().getClassName());
            // setup() runs create, start and resume, and makes the window visible.
            T activity = Robolectric.buildActivity(screen, launch).setup().get();
            // Lets the first requests' answers land before the test looks at the screen.
            StandIn.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the view and returns the class name of the screen the click starts. */
    public static String opened(Activity screen, int viewId) {
        // drop what was started before (the start's permission request)
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        // The loop above empties the queue of started intents, so only the click's start is read
        // below.
        screen.findViewById(viewId).performClick();
        // peek, not get, so the intent stays for the next line to take.
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
