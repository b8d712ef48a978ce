/*
 * Tests 张三's course list, grade list and all-term score list, each loaded after setup and checked
 * once its row count is reached. Every row is checked through texts, which gives the row's texts
 * each followed by a bar. The default term shows one course; choose switches the term shown by the
 * picker.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 张三 (2015 cohort): his courses and grades by term, and his scores of every term. */
public class StudentGradesTest extends GradeTestBase {

    @Test
    public void studentCoursesByTerm() {
        StandIn.logIn(ZHANG_SAN);
        StudentCourseActivity activity = Robolectric.buildActivity(StudentCourseActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.student_course_lv);
        // The default term has one course, taught by 王老师; the rest of its text isn't checked.
        StandIn.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).startsWith("管理会计|王老师|"));

        // Choosing this term reloads the list with its two courses, in the order asserted below.
        choose(activity.findViewById(R.id.student_course_TV), "2016-2017年上学期");
        StandIn.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("西方经济学|李老师|4.0|64|周三 第3-4节|文泉楼B203|", texts(list.getChildAt(0)));
        // A course with no teacher shows 暂无老师.
        assertEquals("经济法|暂无老师|2.0|32|周五 第5-6节|文澴楼301|", texts(list.getChildAt(1)));
    }

    @Test
    public void studentGradesByTermAndKeyword() {
        StandIn.logIn(ZHANG_SAN);
        StudentGradeActivity activity = Robolectric.buildActivity(StudentGradeActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.student_grade_lv);
        StandIn.waitUntil(() -> list.getChildCount() == 1);
        choose(activity.findViewById(R.id.student_grade_TV), "2016-2017年上学期");
        StandIn.waitUntil(() -> list.getChildCount() == 2);
        // The score shows with one decimal, 58.0, and this course is graded as 普通.
        assertEquals("西方经济学|58.0|普通|李老师|学分：|4.0|", texts(list.getChildAt(0)));
        TextView failed = (TextView) list.getChildAt(0).findViewById(R.id.student_course_score);
        // A score under the pass mark is drawn in pure red, rgb 255, 0, 0.
        assertEquals(Color.rgb(255, 0, 0), failed.getCurrentTextColor());
        // A course with no score shows 暂无 and is graded as 重修.
        assertEquals("经济法|暂无|重修|暂无老师|学分：|2.0|", texts(list.getChildAt(1)));

        ((EditText) activity.findViewById(R.id.student_grade_ET)).setText("经济法");
        activity.findViewById(R.id.student_grade_Btn).performClick();
        // The keyword search keeps only the course whose name matches, within the chosen term.
        StandIn.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).startsWith("经济法|"));
    }

    @Test
    public void myScoresListsEveryGradedCourse() {
        StandIn.logIn(ZHANG_SAN);
        MyScoresActivity activity = Robolectric.buildActivity(MyScoresActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        // There are three graded courses across every term, listed term by term.
        StandIn.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("2016-2017年上学期|西方经济学|4|李老师|58|", texts(list.getChildAt(0)));
        assertEquals("2017-2018年下学期|基础会计|3|王老师|85|", texts(list.getChildAt(1)));
        // Only the middle of the third row is checked, so its term is not pinned.
        assertTrue(texts(list.getChildAt(2)).contains("|财务管理|3|王老师|74|"));
    }
}
