/*
 * Adds a ListView as content to a MultiStateView and checks that the view's message child swaps
 * visibility with the list. The state moves through error and empty and then back to content. The
 * error and empty states show different message texts.
 */
package com.norrinor.tenschoolunionapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MultiStateViewTest extends AppTest {

    @Test
    public void showsTheListOrAMessageByState() {
        MultiStateView view = new MultiStateView(RuntimeEnvironment.getApplication());
        ListView list = new ListView(view.getContext());
        view.addView(list);
        // The message TextView is already the first child when the list is added, so index 0
        // reaches it and not the list.
        TextView message = (TextView) view.getChildAt(0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, message.getVisibility());

        view.setViewState(MultiStateView.VIEW_STATE_ERROR);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, message.getVisibility());
        String error = message.getText().toString();

        view.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(View.VISIBLE, message.getVisibility());
        // Only the text tells empty from error apart, since the message is visible in both states.
        assertNotEquals(error, message.getText().toString());

        view.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, message.getVisibility());
    }
}
