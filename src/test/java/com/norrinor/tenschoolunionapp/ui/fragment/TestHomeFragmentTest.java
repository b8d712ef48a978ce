/*
 * Checks that the home tab's tiles depend on who is logged in. A guest sees the minor tile and no
 * score tile, and can open the minor screen. A student's schedule and score tiles open the student
 * screens. A teacher loses the minor tile and gets the teacher screens. Each user gets its own
 * MainActivity from startAs.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import android.view.View;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.Launcher;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.ui.MainActivity;
import com.norrinor.tenschoolunionapp.ui.MinorActivity;
import com.norrinor.tenschoolunionapp.ui.StudentCourseActivity;
import com.norrinor.tenschoolunionapp.ui.StudentGradeActivity;
import com.norrinor.tenschoolunionapp.ui.TeacherCourseActivity;
import com.norrinor.tenschoolunionapp.ui.TeacherGradeActivity;

import org.junit.Test;

public class TestHomeFragmentTest extends AppTest {

    /**
     * Starts once, logs in with the given phone, then starts again, so the returned MainActivity
     * is the one built with that user's session.
     */
    private static MainActivity startAs(String phone) {
        Launcher.start();
        StandIn.logIn(phone);
        return Launcher.start();
    }

    @Test
    public void theTilesFollowTheUserTypeAndOpenTheirScreens() {
        MainActivity guest = Launcher.start();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.jump_to_minor).getVisibility());
        assertEquals(View.GONE, guest.findViewById(R.id.jump_to_score).getVisibility());
        // The minor screen opens for a guest without any login.
        assertEquals(MinorActivity.class.getName(), Launcher.opened(guest, R.id.jump_to_minor));

        MainActivity student = startAs("13900000002");
        assertEquals(StudentCourseActivity.class.getName(), Launcher.opened(student, R.id.jump_to_schedule));
        assertEquals(StudentGradeActivity.class.getName(), Launcher.opened(student, R.id.jump_to_score));

        MainActivity teacher = startAs("13900000001");
        assertEquals(View.GONE, teacher.findViewById(R.id.jump_to_minor).getVisibility());
        assertEquals(TeacherCourseActivity.class.getName(), Launcher.opened(teacher, R.id.jump_to_schedule));
        assertEquals(TeacherGradeActivity.class.getName(), Launcher.opened(teacher, R.id.jump_to_score));
    }
}
