/*
 * Feeds a list of StudentCourseInfo records to an AdapterView, one row per course. getView
 * inflates a row only when no recycled view is offered. It keeps the bound ViewHolder in the row's
 * tag and refills every text field from the record at that position. loadData swaps the list
 * contents in place and asks the attached view to redraw.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.StudentCourseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示课程列表
 */

public class StudentCourseListAdapter extends BaseAdapter {

    private Context mContext;
    private List<StudentCourseInfo> studentCourseInfos;

    public StudentCourseListAdapter(Context context, List<StudentCourseInfo> studentCourseInfoList) {
        this.mContext = context;
        // A null list becomes an empty ArrayList, so getCount returns 0 instead of failing. A
        // non-null list is kept as given, so loadData later clears and refills the caller's own
        // list object.
        studentCourseInfos = (studentCourseInfoList == null ? new ArrayList<StudentCourseInfo>() : studentCourseInfoList);
    }

    /**
     * Clear and then addAll keeps the same list object. A null argument would make addAll throw
     * after the old rows were already removed.
     */
    public void loadData(List<StudentCourseInfo> studentCourseInfoList) {
        studentCourseInfos.clear();
        studentCourseInfos.addAll(studentCourseInfoList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return studentCourseInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return studentCourseInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the id of a course shifts when the list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, set below when it was first
        // inflated, so the views are not looked up again.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, R.layout.item_student_course, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Every field is set on each call, because a recycled row still shows the previous
        // course's values until they are overwritten.
        StudentCourseInfo studentCourseInfo = studentCourseInfos.get(position);
        viewHolder.courseName.setText(studentCourseInfo.getCourseName());
        viewHolder.courseCredit.setText(String.valueOf(studentCourseInfo.getCourseCredit()));
        viewHolder.courseHour.setText(String.valueOf(studentCourseInfo.getCourseCredHour()));
        // A null or empty teacher name shows the placeholder text. Setting it in both branches
        // keeps a recycled row from showing another course's teacher.
        if (studentCourseInfo.getName() == null || studentCourseInfo.getName().length() < 1) {
            viewHolder.courseTeacher.setText("暂无老师");
        } else {
            viewHolder.courseTeacher.setText(studentCourseInfo.getName());
        }
        viewHolder.courseTime.setText(studentCourseInfo.getClassTime());
        viewHolder.courseLocation.setText(studentCourseInfo.getClassLocation());

        return convertView;
    }

    /**
     * Holds the six TextViews of one row. They are found once when the row is inflated and reused
     * each time the row is recycled.
     */
    static class ViewHolder {
        @BindView(R.id.student_course_name)
        TextView courseName;
        @BindView(R.id.student_course_hour)
        TextView courseHour;
        @BindView(R.id.student_course_credit)
        TextView courseCredit;
        @BindView(R.id.student_course_teacher)
        TextView courseTeacher;
        @BindView(R.id.student_course_time)
        TextView courseTime;
        @BindView(R.id.student_course_location)
        TextView courseLocation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
