package com.norrinor.tenschoolunionapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.Launcher;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.ui.fragment.MyFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account and binding tests do on a screen as a user: type, click, wait for a toast or
 * a dialog, follow the screen a click started, read the mine tab.
 */
final class Ui {

    /**
     * Only static helpers; nothing builds a Ui.
     */
    private Ui() {
    }

    /**
     * Sets the text directly, so no key events run.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        // Runs the main looper's queued work, so the click's effects have happened before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        try {
            StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // A timeout is rethrown with the text of the latest toast that did show.
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
        // Cleared so a later waitToast cannot pass on this same toast again.
        ShadowToast.reset();
    }

    /** Waits for a dialog to show and returns it. */
    static Dialog waitDialog() {
        // The latest dialog may be one an earlier step dismissed, so it must also be showing.
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view of the dialog that shows this text. */
    static void clickText(Dialog dialog, String text) {
        // A null means no view in the dialog's window shows exactly this text.
        View view = Screens.exact(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        click(view);
    }

    static boolean shows(Dialog dialog, String text) {
        return Screens.exact(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Builds the screen the given one started last, with the intent it was started with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Robolectric removes the intent from its record, so each started screen can be followed
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The null check comes first; a missing or different screen fails with what was started.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // setup() runs create, start, post-create, resume and visible, so the views are ready.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The launcher as a user who installed the app earlier opens it (a first start logs out). */
    static MainActivity openMain() {
        // Set before Launcher.start() so this start is not taken as the first.
        ConfigInfoPrefs.setNewInstall(1);
        return Launcher.start();
    }

    /** The view of the mine tab MainActivity shows now. */
    static View mineTab(AppCompatActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A MyFragment that is not added or has no view yet is skipped.
            if (fragment instanceof MyFragment && fragment.isAdded() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * Same read as above, but under any root, such as mineTab().
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
