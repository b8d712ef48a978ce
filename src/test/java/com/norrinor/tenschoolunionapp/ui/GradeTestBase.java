package com.norrinor.tenschoolunionapp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.utils.CourseUtil;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** Helpers of the grade and course screens' tests: the users, dialog choices, row texts. */
abstract class GradeTestBase extends AppTest {

    /**
     * The test users are identified by phone number.
     */
    static final String TEACHER = "13900000001";
    static final String ZHANG_SAN = "13900000002";

    /** The term before the current one, as the teachers' term dialogs show it. */
    static String previousTermText() {
        List<String> items = Arrays.asList(CourseUtil.getNear5Year());
        // This is the item after the default term in getNear5Year's order. If the default text is
        // missing, indexOf gives -1 and this returns the first item. If it is the last item, get
        // throws.
        return items.get(items.indexOf(CourseUtil.getDefaultTermText()) + 1);
    }

    /** Clicks the view that opens a choice dialog, then the item with this text. */
    static void choose(View opener, String item) {
        opener.performClick();
        // The dialog may show only after the click's work has run, so this waits for it.
        StandIn.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            if (item.equals(dialog.getListView().getAdapter().getItem(i).toString())) {
                shadowOf(dialog).clickOnItem(i);
                // Clearing the latest dialog makes the next choose wait for its own dialog instead
                // of finding this one again.
                ShadowAlertDialog.reset();
                return;
            }
        }
        // Fails loudly when no item matches, rather than leaving the screen unchanged.
        throw new AssertionError("no item " + item);
    }

    /** The texts of a row's TextViews, in layout order, joined by "|". */
    static String texts(View row) {
        StringBuilder out = new StringBuilder();
        collect(row, out);
        return out.toString();
    }

    /**
     * Only TextViews, including subclasses such as Button and EditText, add text. Each text gets a
     * trailing '|', so two texts "a" and "b" give "a|b|".
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
