package com.norrinor.tenschoolunionapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Reading a screen and moving a finger on it, for the screen tests of this package. */
final class Screens {

    /**
     * Filled by openSchemeList and emptied by closeSchemeLists. It is static, so every test that
     * opens a list must close it again.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /**
     * Closes the scheme lists a test opened, as leaving them does: the activities outlive the test
     * otherwise, and a late answer to one of their loads would show in the next test.
     */
    static void closeSchemeLists() {
        for (ActivityController<?> controller : OPENED) {
            // A built activity is resumed, so it must be paused and stopped before it is
            // destroyed.
            controller.pause().stop().destroy();
        }
        // Clearing stops the next test from destroying these controllers a second time.
        OPENED.clear();
    }

    /** The texts of the shown text views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (TextView v : shown(root, v -> v.getId() == id)) {
            out.add(v.getText().toString());
        }
        return out;
    }

    /** The first shown text view under root whose text contains text, or null. */
    static TextView find(View root, String text) {
        List<TextView> found = shown(root, v -> v.getText().toString().contains(text));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first shown text view under root whose text is text, or null. */
    static TextView exact(View root, String text) {
        List<TextView> found = shown(root, v -> v.getText().toString().equals(text));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<TextView> shown(View root, Predicate<TextView> test) {
        List<TextView> out = new ArrayList<>();
        collect(root, test, out);
        return out;
    }

    private static void collect(View v, Predicate<TextView> test, List<TextView> out) {
        // A hidden view hides its whole subtree, so text views under an INVISIBLE or GONE parent
        // never match, even if they are VISIBLE themselves.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && test.test((TextView) v)) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            // A parent is visited before its children, and children in index order, which gives
            // the layout order texts promises.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), test, out);
            }
        }
    }

    /**
     * Opens the scheme list and waits until its first page has come and the loads it starts by
     * itself have answered too: the pull-down refresh it starts 100 ms after opening and the
     * ones its filters start once they are built (the last is the subject filter's).
     */
    static SchemeActivity openSchemeList() {
        ActivityController<SchemeActivity> controller = Robolectric.buildActivity(SchemeActivity.class).setup();
        OPENED.add(controller);
        SchemeActivity activity = controller.get();
        // 200 ms of looper time passes the refresh posted 100 ms after opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Spinner subjects = (Spinner) activity.findViewById(R.id.subject_spinner);
        // The subject filter gets its adapter last of the filters, so this waits for the last load
        // they start.
        StandIn.waitUntil(() -> subjects.getAdapter() != null);
        // A further 500 ms of real time, not looper time, lets the answers to those loads arrive
        // before the rows are counted.
        long quietFrom = System.currentTimeMillis() + 500;
        StandIn.waitUntil(() -> System.currentTimeMillis() > quietFrom);
        View list = activity.findViewById(R.id.scheme_lv);
        StandIn.waitUntil(() -> texts(list, R.id.major_tv).size() == 10);
        return activity;
    }

    /** Drags a finger dy pixels down (up when negative) from the middle of view and lifts it. */
    static void pull(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four equal steps: for dy = 2000 the finger moves 500, 1000, 1500 and 2000 px. Dividing
        // by 4f keeps a dy that is not a multiple of four from being rounded down.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        // The finger lifts at the full offset, so the last move and the lift are at the same
        // point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
