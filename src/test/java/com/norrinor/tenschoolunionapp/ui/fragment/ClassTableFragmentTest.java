/*
 * Hosts ClassTableFragment in a bare FragmentActivity and lets the main looper run one second so
 * the delayed first refresh lands. It then checks the built grid: the course cells in Monday's
 * panel, the child counts of the week header and section columns, the text of the first cell, and
 * an empty seventh panel.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Nothing in the app starts the timetable; hosted in a plain activity it shows the week's courses. */
public class ClassTableFragmentTest extends AppTest {

    @Test
    public void showsTheWeeksCoursesWhenHosted() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ClassTableFragment()).commitNow();
        // The panel is looked up before the refresh runs, so the count of 3 passes only if the
        // refresh fills this same LinearLayout.
        final LinearLayout monday = (LinearLayout) host.findViewById(R.id.weekPanel_1);
        // the first showing refreshes the timetable after 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, monday.getChildCount());

        assertEquals(8, ((LinearLayout) host.findViewById(R.id.weekNames)).getChildCount());
        assertEquals(13, ((LinearLayout) host.findViewById(R.id.sections)).getChildCount());
        // Each course cell is a FrameLayout whose first child is a TextView; its text is the
        // course name, a newline, then " @" and the room.
        TextView first = (TextView) ((FrameLayout) monday.getChildAt(0)).getChildAt(0);
        assertEquals("C语言\n @A401", first.getText().toString());
        assertEquals(0, ((LinearLayout) host.findViewById(R.id.weekPanel_7)).getChildCount());
    }
}
