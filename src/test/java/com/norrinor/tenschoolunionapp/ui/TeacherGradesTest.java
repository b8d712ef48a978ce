/*
 * Tests 王老师's course list and the grade sheet of one course, following a sheet from the grade list
 * through ratios, scores, save and commit. Server state after each step is read back with
 * StandIn.call, and a refused call fails with an AssertionError. The sheet's lessonStatus decides
 * whether it can be edited: a sheet opened with status 10, or one that has been committed, takes
 * no more changes. Bad ratios and out-of-range scores are refused with a toast.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.utils.CourseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 王老师: his courses by term, and a course's grade sheet: ratios, save, commit, and the lock after it. */
public class TeacherGradesTest extends GradeTestBase {

    @Test
    public void teacherCoursesByTerm() {
        StandIn.logIn(TEACHER);
        TeacherCourseActivity activity = Robolectric.buildActivity(TeacherCourseActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.student_course_lv);
        // The current term holds one course, LNOW001, shown with its class, credits, hours, times
        // and room.
        StandIn.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("管理会计|会计学辅修本学期1班|3.0|48|周一 第1-2节，周三 第3-4节|文泉楼A401|", texts(list.getChildAt(0)));

        choose(activity.findViewById(R.id.student_course_TV), previousTermText());
        // In the previous term the first row is 财务管理.
        StandIn.waitUntil(() -> texts(list.getChildAt(0)).startsWith("财务管理|"));

        Ui.type(activity, R.id.student_course_ET, "会计");
        Ui.click(activity, R.id.student_course_Btn);
        // No course of that term matches 会计, so the list is hidden.
        StandIn.waitUntil(() -> !list.isShown());
    }

    @Test
    public void teacherSetsRatiosSavesAndCommitsScores() {
        StandIn.logIn(TEACHER);
        TeacherGradeActivity grades = Robolectric.buildActivity(TeacherGradeActivity.class).setup().get();
        final ListView list = (ListView) grades.findViewById(R.id.teacher_grade_lv);
        Ui.type(grades, R.id.teacher_grade_ET, "财务");
        Ui.click(grades, R.id.teacher_grade_Btn);
        // No current-term course matches 财务, so the list is hidden; an empty keyword brings the
        // full list back.
        StandIn.waitUntil(() -> !list.isShown());
        Ui.type(grades, R.id.teacher_grade_ET, "");
        Ui.click(grades, R.id.teacher_grade_Btn);
        StandIn.waitUntil(() -> list.isShown() && list.getChildCount() == 1);
        // The sheet is not yet submitted and has two students.
        assertEquals("管理会计|未提交|课程号：|LNOW001|开课班级：|会计学辅修本学期1班|学时：|48|学分：|3.0|人数：|2|",
                texts(list.getChildAt(0)));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(grades).getNextStartedActivity();
        // The sheet's course number is passed to the detail screen in the lessonHeadNo extra.
        assertEquals("LNOW001", intent.getStringExtra("lessonHeadNo"));

        TeacherGradeDetailActivity detail = Robolectric.buildActivity(TeacherGradeDetailActivity.class, intent).setup().get();
        final LinearLayout rows = (LinearLayout) detail.findViewById(R.id.teacher_grade_detail_list);
        // One row for each of the two students.
        StandIn.waitUntil(() -> rows.getChildCount() == 2);
        ((EditText) detail.findViewById(R.id.teacher_grade_detail_ratio1)).setText("20");
        ((EditText) detail.findViewById(R.id.teacher_grade_detail_ratio3)).setText("50");
        // Ratios are saved separately from the scores, and must be saved before the scores.
        detail.findViewById(R.id.teacher_grade_detail_save_ratio).performClick();
        StandIn.waitUntil(() -> "比例已保存".equals(ShadowToast.getTextOfLatestToast()));

        ((Spinner) detail.findViewById(R.id.teacher_grade_detail_type)).setSelection(3);
        // The rows are rebuilt for the chosen type, so the test waits until the first score field
        // exists again.
        StandIn.waitUntil(() -> rows.getChildCount() == 2 && score(rows, 0) != null);
        score(rows, 0).setText("90");
        score(rows, 1).setText("80");
        detail.findViewById(R.id.teacher_grade_detail_save).performClick();
        StandIn.waitUntil(() -> "成绩已保存".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject zhang = StandIn.call("user/getWholeClassStudentScore", "lessonHeadID", "LNOW001")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(90, zhang.get("examScore").getAsInt());
        // The stored total is 54, not the exam score of 90, so the server weighs the exam score by
        // the saved ratios.
        assertEquals(54, zhang.get("totalScore").getAsInt());

        detail.findViewById(R.id.teacher_grade_detail_commit).performClick();
        StandIn.waitUntil(() -> "成绩已提交，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // After commit the save button is disabled.
        assertFalse(detail.findViewById(R.id.teacher_grade_detail_save).isEnabled());
        JsonObject sheet = StandIn.call("user/getTeacherScore", "teacherID", "1", "schoolYear", CourseUtil.getDefaultTerm(),
                "lessonStatus", "").getAsJsonArray().get(0).getAsJsonObject();
        // A committed sheet has lessonStatus 2, and ratio1 was kept as usual1Ratio, 20.
        assertEquals(2, sheet.get("lessonStatus").getAsInt());
        assertEquals(20, sheet.get("usual1Ratio").getAsInt());
    }

    /** A submitted or archived sheet opens read-only and the server refuses to change it; bad ratios and scores are refused. */
    @Test
    public void gradeSheetRules() {
        StandIn.logIn(TEACHER);
        // Status 10 is an archived sheet, which opens read-only.
        Intent archived = new Intent().putExtra("lessonHeadNo", "LPRE001").putExtra("lessonStatus", 10);
        TeacherGradeDetailActivity locked = Robolectric.buildActivity(TeacherGradeDetailActivity.class, archived).setup().get();
        final LinearLayout lockedRows = (LinearLayout) locked.findViewById(R.id.teacher_grade_detail_list);
        StandIn.waitUntil(() -> lockedRows.getChildCount() == 2);
        assertFalse(score(lockedRows, 0).isEnabled());
        assertFalse(locked.findViewById(R.id.teacher_grade_detail_commit).isEnabled());
        // The server refuses to save an exam score for the archived sheet, and the call fails with
        // an AssertionError.
        assertThrows(AssertionError.class, () -> StandIn.call("user/teacherSaveScores", "leHeadNo", "LPRE001", "userID", "1",
                "scoreType", "exam", "stuIDList", "2", "examScoreList", "100"));

        // Status 1 is a sheet that can still be changed.
        Intent open = new Intent().putExtra("lessonHeadNo", "LNOW001").putExtra("lessonStatus", 1);
        TeacherGradeDetailActivity detail = Robolectric.buildActivity(TeacherGradeDetailActivity.class, open).setup().get();
        final LinearLayout rows = (LinearLayout) detail.findViewById(R.id.teacher_grade_detail_list);
        StandIn.waitUntil(() -> rows.getChildCount() == 2);
        ((EditText) detail.findViewById(R.id.teacher_grade_detail_ratio1)).setText("50");
        detail.findViewById(R.id.teacher_grade_detail_save_ratio).performClick();
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // A ratio1 of 50 is refused when saved; only the start of the message is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存比例失败"));

        // A score of 101 is outside 0 to 100.
        score(rows, 1).setText("101");
        detail.findViewById(R.id.teacher_grade_detail_save).performClick();
        // The check runs on the device before any call, so the toast is read right after the
        // click; index 1 shows in the message as the 2nd score.
        assertEquals("第2个成绩应为0-100的整数", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The score field of the student row at index i on the sheet.
     */
    private static EditText score(LinearLayout rows, int i) {
        return (EditText) rows.getChildAt(i).findViewById(R.id.grade_detail_score);
    }
}
