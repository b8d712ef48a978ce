/*
 * Edits one class's scores: the three usual-score ratios and, for the score type picked in the
 * spinner, one score per student. init reads the course data from the intent, wires the buttons
 * and the controller, sets the edit lock from lessonStatus and loads the class. Each load calls
 * back showSuccess, which rebuilds one row per student and keeps scoreEts in the same order as
 * students. scoresRequest relies on that order to join student ids and scores into matching
 * comma-separated lists. A successful save or commit reloads the class, and a commit also locks
 * editing.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeDetailInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetWholeClassScoreRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveRatioRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveScoresRequest;
import com.norrinor.tenschoolunionapp.contract.TeacherGradeDetailContract;
import com.norrinor.tenschoolunionapp.controller.TeacherGradeDetailController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 一门课的全班成绩：设置三项平时成绩的比例，按一项成绩（平时1-3、考试、总评）逐个学生录入后保存或提交。
 * 由 TeacherGradeActivity 打开，附带 lessonHeadNo、courseName、lessonStatus 与各项比例。
 * 只有未提交（lessonStatus 1）的成绩单可以修改，提交后变为提交未审核（2），不能再改。
 */
public class TeacherGradeDetailActivity extends BaseActivity implements TeacherGradeDetailContract.View {

    /**
     * Indexed like SCORE_NAMES and the spinner positions: entry i is the server name sent for the
     * item shown as SCORE_NAMES[i]; for example, position 3 is sent as "exam".
     */
    private static final String[] SCORE_TYPES = {"usual1", "usual2", "usual3", "exam", "total"};
    private static final String[] SCORE_NAMES = {"平时成绩1", "平时成绩2", "平时成绩3", "考试成绩", "总评成绩"};

    private String lessonHeadNo;
    /**
     * Read once from the intent and changed only to 2, after a successful commit. Only 1 allows
     * editing; a missing extra gives 0, which locks it.
     */
    private int lessonStatus;
    private EditText[] ratioEts;
    private Spinner typeSp;
    private LinearLayout listLl;
    private List<TeacherGradeDetailInfo> students = new ArrayList<>();
    /**
     * Rebuilt by showScores; entry i is the input field for students.get(i).
     */
    private List<EditText> scoreEts = new ArrayList<>();
    private TeacherGradeDetailController mController;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_teacher_grade_detail;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        lessonHeadNo = getIntent().getStringExtra("lessonHeadNo");
        lessonStatus = getIntent().getIntExtra("lessonStatus", 0);
        ((TextView) findViewById(R.id.teacher_grade_detail_course)).setText(getIntent().getStringExtra("courseName"));
        ((TextView) findViewById(R.id.teacher_grade_detail_exam_ratio)).setText(
                "考试成绩占总评 " + getIntent().getIntExtra("examRatio", 0) + "%，其余按下面三项平时成绩的比例计算");
        ratioEts = new EditText[]{(EditText) findViewById(R.id.teacher_grade_detail_ratio1),
                (EditText) findViewById(R.id.teacher_grade_detail_ratio2),
                (EditText) findViewById(R.id.teacher_grade_detail_ratio3)};
        // Keys line up with ratioEts by index; a missing extra shows 0.
        String[] ratioKeys = {"usual1Ratio", "usual2Ratio", "usual3Ratio"};
        for (int i = 0; i < ratioEts.length; i++) {
            ratioEts[i].setText(String.valueOf(getIntent().getIntExtra(ratioKeys[i], 0)));
        }
        listLl = (LinearLayout) findViewById(R.id.teacher_grade_detail_list);
        typeSp = (Spinner) findViewById(R.id.teacher_grade_detail_type);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, SCORE_NAMES);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSp.setAdapter(typeAdapter);
        // Changing the score type rebuilds every row from students, so edits not yet saved in the
        // previous type are discarded.
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showScores();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.teacher_grade_detail_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.teacher_grade_detail_save_ratio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRatio();
            }
        });
        findViewById(R.id.teacher_grade_detail_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null request means a score failed validation and a toast has already been
                // shown, so nothing is sent.
                TeacherSaveScoresRequest request = scoresRequest();
                if (request != null) {
                    mController.saveScores(request);
                }
            }
        });
        findViewById(R.id.teacher_grade_detail_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeacherSaveScoresRequest request = scoresRequest();
                if (request != null) {
                    mController.commitScores(request);
                }
            }
        });

        mController = new TeacherGradeDetailController(this);
        // Called before any rows exist, so it reaches only the ratio fields and the buttons; each
        // score field gets its enabled state in showScores.
        setEditable(lessonStatus == 1);
        loadScores();
    }

    private void loadScores() {
        mController.getWholeClassScore(new GetWholeClassScoreRequest(lessonHeadNo));
    }

    private void setEditable(boolean editable) {
        for (EditText et : ratioEts) {
            et.setEnabled(editable);
        }
        for (EditText et : scoreEts) {
            et.setEnabled(editable);
        }
        findViewById(R.id.teacher_grade_detail_save_ratio).setEnabled(editable);
        findViewById(R.id.teacher_grade_detail_save).setEnabled(editable);
        findViewById(R.id.teacher_grade_detail_commit).setEnabled(editable);
    }

    /**
     * 每个学生一行：姓名、学号（主修或辅修）和所选那一项成绩
     */
    private void showScores() {
        listLl.removeAllViews();
        scoreEts.clear();
        // The spinner index picks the matching entry of the five-element scores array built for
        // each student.
        int type = typeSp.getSelectedItemPosition();
        for (TeacherGradeDetailInfo info : students) {
            View row = View.inflate(this, R.layout.item_teacher_grade_detail, null);
            ((TextView) row.findViewById(R.id.grade_detail_name)).setText(info.getStudentName());
            ((TextView) row.findViewById(R.id.grade_detail_stu_no)).setText(
                    info.getStudyType() == 1 ? info.getMinorStuNo() : info.getMajorStuNo());
            float[] scores = {info.getUsualScore1(), info.getUsualScore2(), info.getUsualScore3(),
                    info.getExamScore(), info.getTotalScore()};
            EditText scoreEt = (EditText) row.findViewById(R.id.grade_detail_score);
            // Scores are shown rounded, e.g. 85.5 becomes 86, so saving a row left unchanged sends
            // the rounded value.
            scoreEt.setText(String.valueOf(Math.round(scores[type])));
            scoreEt.setEnabled(lessonStatus == 1);
            scoreEts.add(scoreEt);
            listLl.addView(row);
        }
    }

    /**
     * 所选那一项成绩的保存请求；有成绩不是0-100的整数时提示并返回null
     */
    private TeacherSaveScoresRequest scoresRequest() {
        StringBuilder ids = new StringBuilder();
        StringBuilder scores = new StringBuilder();
        // Walks students while reading scoreEts.get(i), so both lists must have the same length;
        // showScores builds them that way.
        for (int i = 0; i < students.size(); i++) {
            int score = readInt(scoreEts.get(i));
            if (score < 0) {
                // Stops at the first bad entry and numbers rows from 1; an invalid third row gives
                // 第3个.
                showToast("第" + (i + 1) + "个成绩应为0-100的整数");
                return null;
            }
            // Example: student ids 11 and 12 with scores 90 and 75 give "11,12" and "90,75".
            ids.append(i > 0 ? "," : "").append(students.get(i).getStudentID());
            scores.append(i > 0 ? "," : "").append(score);
        }
        int type = typeSp.getSelectedItemPosition();
        TeacherSaveScoresRequest request = new TeacherSaveScoresRequest()
                .setLeHeadNo(lessonHeadNo)
                .setUserID(UserInfoPrefs.getUserID())
                .setScoreType(SCORE_TYPES[type])
                .setStuIDList(ids.toString());
        String list = scores.toString();
        // Only the list for the selected type is filled in; the scoreType sent with it names that
        // same type.
        switch (type) {
            case 0:
                request.setUsualScore1List(list);
                break;
            case 1:
                request.setUsualScore2List(list);
                break;
            case 2:
                request.setUsualScore3List(list);
                break;
            case 3:
                request.setExamScoreList(list);
                break;
            // Position 4, the total score, lands here.
            default:
                request.setTotalScoreList(list);
                break;
        }
        return request;
    }

    private void saveRatio() {
        // Each ratio is checked only to be 0-100 on its own. Whether the three add up to 100 is
        // judged from the server's result in showSaveRatioResult.
        int[] ratios = new int[3];
        for (int i = 0; i < 3; i++) {
            ratios[i] = readInt(ratioEts[i]);
            if (ratios[i] < 0) {
                showToast("比例应为0-100的整数");
                return;
            }
        }
        mController.saveRatio(new TeacherSaveRatioRequest().setLeHeadNo(lessonHeadNo)
                .setUserID(UserInfoPrefs.getUserID())
                .setUsual1Ratio(ratios[0]).setUsual2Ratio(ratios[1]).setUsual3Ratio(ratios[2]));
    }

    /**
     * 0-100的整数，否则-1
     */
    private static int readInt(EditText et) {
        try {
            int value = Integer.parseInt(et.getText().toString().trim());
            // Trims, then accepts 0 to 100 inclusive: " 90 " gives 90, while "101" and "-5" give
            // -1. Text such as "" or "8.5" fails to parse and also gives -1.
            return value >= 0 && value <= 100 ? value : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void showSuccess(List<TeacherGradeDetailInfo> list) {
        // The list from the controller replaces students by reference; the rows are rebuilt for
        // the selected type.
        students = list;
        showScores();
    }

    @Override
    public void showSaveScoresResult(int result) {
        // Only 1 counts as success. The reload then shows the scores as stored after the save.
        if (result == 1) {
            showToast("成绩已保存");
            loadScores();
        } else {
            showToast("保存成绩失败");
        }
    }

    @Override
    public void showSaveRatioResult(int result) {
        showToast(result == 1 ? "比例已保存" : "保存比例失败，三项比例之和应为100");
    }

    @Override
    public void showCommitScoresResult(int result) {
        if (result == 1) {
            showToast("成绩已提交，等待审核");
            // Sets the submitted-but-unreviewed status locally, so the rows rebuilt by the reload
            // come out disabled as well.
            lessonStatus = 2;
            setEditable(false);
            loadScores();
        } else {
            showToast("提交成绩失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
    }
}
