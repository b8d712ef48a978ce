/*
 * Covers a teacher's applications to change archived scores: filling TeacherChangeGradeActivity,
 * listing them by term in ModifyScoreActivity with a course-name search, viewing one in
 * SeeChangeGradeActivity, and approving through StandIn, since no screen does the review. TEACHER,
 * choose, previousTermText and texts are inherited from GradeTestBase. Applications are read back
 * through StandIn.call on the same endpoints the app uses, so the tests check what the server
 * stored and not only the toasts.
 */
package com.norrinor.tenschoolunionapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.utils.CourseUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 王老师's applications to change archived scores: apply, list, see one, and the review outside the app. */
public class ChangeGradeTest extends GradeTestBase {

    /**
     * Derives the previous term key from the default term: a term Y_0 gives (Y-1)_1, and a term
     * Y_1 gives Y_0, with Y read from the first four characters.
     */
    private static final String PRE_TERM = CourseUtil.getDefaultTerm().endsWith("_0")
            ? (Integer.parseInt(CourseUtil.getDefaultTerm().substring(0, 4)) - 1) + "_1"
            : CourseUtil.getDefaultTerm().substring(0, 4) + "_0";

    /** Opens the apply screen on the previous term's archived course and fills the first row. */
    private TeacherChangeGradeActivity applyFor(String stuNo, String school) {
        StandIn.logIn(TEACHER);
        TeacherChangeGradeActivity activity = Robolectric.buildActivity(TeacherChangeGradeActivity.class).setup().get();
        // The screen opens on the current term, which has no archived course; waiting for that
        // toast ensures the first load finished before another term is chosen.
        StandIn.waitUntil(() -> "该学期没有已归档课程！".equals(ShadowToast.getTextOfLatestToast()));
        choose(activity.findViewById(R.id.teacher_change_grade_term), previousTermText());
        final TextView course = (TextView) activity.findViewById(R.id.teacher_change_grade_course);
        StandIn.waitUntil(() -> "财务管理".equals(course.getText().toString()));

        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.teacher_change_grade_Rv);
        // The form starts with one empty row, and filling it adds another, so waiting for two rows
        // shows the input was taken before confirming.
        StandIn.waitUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.stuID)).setText(stuNo);
        choose(row.findViewById(R.id.stu_school), school);
        choose(row.findViewById(R.id.stu_change_score_type), "考试成绩");
        ((EditText) row.findViewById(R.id.stu_new_grade)).setText("75");
        StandIn.waitUntil(() -> rows.getChildCount() == 2);
        ((EditText) activity.findViewById(R.id.teacher_change_grade_reason)).setText("试卷复核后加分");
        activity.findViewById(R.id.teacher_change_grade_confirm).performClick();
        return activity;
    }

    @Test
    public void teacherAppliesToChangeAnArchivedScore() {
        applyFor("201521010001", "中南财经政法大学");
        StandIn.waitUntil(() -> "提交申请单成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The empty checkStatus filter asks for applications in every status, and the first entry
        // is the one just made.
        JsonObject application = StandIn.call("user/getModifyScore", "teacherID", "1", "chosen", PRE_TERM, "checkStatus", "")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("财务管理", application.get("courseName").getAsString());
        // Status 1 is what the list later shows as pending.
        assertEquals(1, application.get("checkStatus").getAsInt());
        JsonObject entry = StandIn.call("user/getSeeChangeGrade", "applyID", application.get("applyID").getAsString())
                .getAsJsonArray().get(0).getAsJsonObject();
        // forScore is the score before the change and nowScore is the 75 typed in; scoreType 4 is
        // what the exam-score choice was stored as.
        assertEquals(70, entry.get("forScore").getAsInt());
        assertEquals(75, entry.get("nowScore").getAsInt());
        assertEquals(4, entry.get("scoreType").getAsInt());
        assertEquals("试卷复核后加分", entry.get("applyContent").getAsString());
    }

    @Test
    public void applicationsNamingAnotherSchoolOrAStrangerAreRefused() {
        applyFor("201521010001", "武汉大学");
        // A school that does not match the student number is refused, and an unknown student
        // number is refused naming the first row.
        StandIn.waitUntil(() -> "提交申请单失败,请检查学校是否与学号对应！".equals(ShadowToast.getTextOfLatestToast()));

        TeacherChangeGradeActivity activity = applyFor("201599999999", "中南财经政法大学");
        StandIn.waitUntil(() -> "第1条数据的学号不存在，请检查输入".equals(ShadowToast.getTextOfLatestToast()));
        // a term without archived courses leaves no course to apply for
        choose(activity.findViewById(R.id.teacher_change_grade_term), CourseUtil.getDefaultTermText());
        StandIn.waitUntil(() -> "该学期没有已归档课程！".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.teacher_change_grade_confirm).performClick();
        // The no-course refusal is local, so the toast can be read at once.
        assertEquals("请选择课程！", ShadowToast.getTextOfLatestToast());
        // The query for the previous term fails, showing that none of the refused attempts left an
        // application.
        assertThrows(AssertionError.class, () -> StandIn.call("user/getModifyScore", "teacherID", "1", "chosen", PRE_TERM));
    }

    /** The list opens on the current term, which has no application yet; the previous term holds the one just made. */
    @Test
    public void modifyScoreListsATermsApplicationsAndSearchesThemByCourseName() {
        applyFor("201521010001", "中南财经政法大学");
        StandIn.waitUntil(() -> "提交申请单成功！".equals(ShadowToast.getTextOfLatestToast()));
        ModifyScoreActivity activity = Robolectric.buildActivity(ModifyScoreActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.modify_score_lv);
        // An empty term hides the list instead of showing an empty one.
        StandIn.waitUntil(() -> !list.isShown());
        assertEquals(CourseUtil.getDefaultTermText(), Ui.text(activity, R.id.modify_score_TV));

        choose(activity.findViewById(R.id.modify_score_TV), previousTermText());
        StandIn.waitUntil(() -> list.isShown() && list.getChildCount() == 1);
        // Only the prefix of the joined row texts is fixed: course name, pending status, course
        // number and class.
        assertTrue(texts(list.getChildAt(0)).startsWith("财务管理||待审核|课程号：|LPRE001||开课班级：|会计学辅修上学期1班|"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeeChangeGradeActivity.class.getName(), intent.getComponent().getClassName());
        // The new application is expected to carry applyID 3 and to pass along the term that was
        // chosen.
        assertEquals(3, intent.getIntExtra("applyID", 0));
        assertEquals(previousTermText(), intent.getStringExtra("term"));

        // A search that matches no course hides the list.
        Ui.type(activity, R.id.modify_score_ET, "会计");
        Ui.click(activity, R.id.modify_score_Btn);
        StandIn.waitUntil(() -> !list.isShown());
        // The review happens after the screen opened, so the approved label can only come from a
        // fresh fetch made by the search.
        StandIn.call("standin/reviewChangeGrade", "applyID", "3", "checkStatus", "2");
        Ui.type(activity, R.id.modify_score_ET, "财务");
        Ui.click(activity, R.id.modify_score_Btn);
        StandIn.waitUntil(() -> list.isShown());
        assertEquals("审核通过", ((TextView) list.getChildAt(0).findViewById(R.id.lessonStatus)).getText());
    }

    @Test
    public void seeChangeGradeShowsOneApplication() {
        StandIn.logIn(TEACHER);
        // The intent is built by hand with the extras the list screen would put on it.
        Intent intent = new Intent().putExtra("courseName", "基础会计").putExtra("applyID", 2).putExtra("term", "2017-2018年下学期");
        SeeChangeGradeActivity activity = Robolectric.buildActivity(SeeChangeGradeActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.see_change_grade_Rv);
        StandIn.waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("1|201521010001|中南财经政法大学|平时成绩1|88.0|", texts(rows.getChildAt(0)));
        assertEquals("申请理由：平时成绩登记有误", ((TextView) activity.findViewById(R.id.see_change_grade_reason)).getText());
    }

    /** Approval (no screen: the stand-in's review path) writes the new score and the total follows; a reviewed application stays. */
    @Test
    public void approvalWritesTheNewScore() {
        // Approving application 2 writes its new usual score, 88, into the class scores, and the
        // total is recomputed to 85.8.
        StandIn.call("standin/reviewChangeGrade", "applyID", "2", "checkStatus", "2");
        JsonObject zhang = StandIn.call("user/getWholeClassStudentScore", "lessonHeadID", "L2017101")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(88, zhang.get("usualScore1").getAsInt());
        assertEquals(85.8, zhang.get("totalScore").getAsDouble(), 0.01);
        // A second review of the same application is refused, so a reviewed application keeps its
        // first decision.
        assertThrows(AssertionError.class, () -> StandIn.call("standin/reviewChangeGrade", "applyID", "2", "checkStatus", "3"));
    }
}
