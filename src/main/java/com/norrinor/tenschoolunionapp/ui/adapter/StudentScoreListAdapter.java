/*
 * Feeds StudentGradeInfo records to an AdapterView, one row per course grade. getView reuses the
 * ViewHolder of a recycled row from its tag, or inflates and binds a new one. It then fills the
 * score type label, course name, score, teacher and credit. The holder keeps the score view's
 * original colors, so a row reused after showing a failing score is reset before the new score is
 * drawn. loadData replaces the list contents in place and redraws.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.StudentGradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示成绩列表
 */

public class StudentScoreListAdapter extends BaseAdapter {

    private Context mContext;
    private List<StudentGradeInfo> studentGradeInfos;

    public StudentScoreListAdapter(Context mContext, List<StudentGradeInfo> studentGradeInfoList) {
        this.mContext = mContext;
        // A null list becomes an empty list, so the view shows no rows. A non-null list is kept by
        // reference and is mutated by loadData.
        studentGradeInfos = studentGradeInfoList == null ? new ArrayList<StudentGradeInfo>() : studentGradeInfoList;
    }

    /**
     * Clears and then refills the same list object. A null argument throws in addAll after the
     * clear has already emptied the list.
     */
    public void loadData(List<StudentGradeInfo> studentGradeInfoList) {
        studentGradeInfos.clear();
        studentGradeInfos.addAll(studentGradeInfoList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return studentGradeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return studentGradeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_grade, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        StudentGradeInfo studentGradeInfo = studentGradeInfos.get(position);
        // Only types 1 to 4 have labels. Any other value leaves the text unchanged: a new row
        // shows the layout's default, and a recycled row shows the previous row's label.
        switch (studentGradeInfo.getScoreType()) {
            case 1:
                viewHolder.studentScoreType.setText("普通");
                break;
            case 2:
                viewHolder.studentScoreType.setText("重修");
                break;
            case 3:
                viewHolder.studentScoreType.setText("第二次重修");
                break;
            case 4:
                viewHolder.studentScoreType.setText("及格重修");
                break;
        }
        // Because String.valueOf takes an Object here, a null course name is shown as the text
        // "null" rather than as an empty view.
        viewHolder.studentCourseName.setText(String.valueOf(studentGradeInfo.getCourseName()));
        // 复用的条目可能仍是红色，先恢复原色
        viewHolder.studentCourseScore.setTextColor(viewHolder.defaultScoreColors);
        // A missing score shows the placeholder. The score is an object type here, since it can be
        // null.
        if (studentGradeInfo.getTotalScore() == null) {
            viewHolder.studentCourseScore.setText("暂无");
        } else {
            viewHolder.studentCourseScore.setText(String.valueOf(studentGradeInfo.getTotalScore()));
            // Scores under 60 are drawn red, so 59 turns red while 60 keeps the color restored
            // above. The comparison unboxes the score, which cannot meet null here because that
            // case was handled first.
            if (studentGradeInfo.getTotalScore() < 60) {
                viewHolder.studentCourseScore.setTextColor(Color.rgb(255, 0, 0));
            }
        }
        // A null or empty teacher name falls back to the placeholder, so a reused row never keeps
        // a stale name.
        if (studentGradeInfo.getName() == null || studentGradeInfo.getName().length() < 1) {
            viewHolder.studentGradeTeacher.setText("暂无老师");
        } else {
            viewHolder.studentGradeTeacher.setText(studentGradeInfo.getName());
        }
        viewHolder.studentCourseCredit.setText(String.valueOf(studentGradeInfo.getCourseCredit()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.student_score_type)
        TextView studentScoreType;
        @BindView(R.id.student_course_name)
        TextView studentCourseName;
        @BindView(R.id.student_course_score)
        TextView studentCourseScore;
        @BindView(R.id.student_grade_teacher)
        TextView studentGradeTeacher;
        @BindView(R.id.student_course_credit)
        TextView studentCourseCredit;
        @BindView(R.id.constant)
        TextView constant;
        @BindView(R.id.student_course_item)
        LinearLayout studentCourseItem;
        /**
         * The score view's colors as inflated, captured before any red is applied. They are
         * restored at the start of every getView.
         */
        ColorStateList defaultScoreColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This must run after bind, because studentCourseScore is null until bind assigns it.
            defaultScoreColors = studentCourseScore.getTextColors();
        }
    }
}
