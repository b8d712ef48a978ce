/*
 * Feeds a ListView with a teacher's courses using the student-course row layout. getView reuses a
 * recycled row when one is given and writes the course's fields into it; the teacher column
 * carries the name of the class the course is opened for. loadData replaces the contents of the
 * held list in place and redraws.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherCourseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于展示教师的课程列表，行布局与学生课程列表共用 item_student_course（教师一栏显示开课班级）
 */
public class TeacherCourseListAdapter extends BaseAdapter {

    private Context mContext;
    private List<TeacherCourseInfo> teacherCourseInfos;

    public TeacherCourseListAdapter(Context context, List<TeacherCourseInfo> teacherCourseInfoList) {
        this.mContext = context;
        // A null list is replaced with an empty one. A non-null list is kept by reference, so
        // loadData clears and refills the caller's own list.
        teacherCourseInfos = (teacherCourseInfoList == null ? new ArrayList<TeacherCourseInfo>() : teacherCourseInfoList);
    }

    public void loadData(List<TeacherCourseInfo> teacherCourseInfoList) {
        teacherCourseInfos.clear();
        teacherCourseInfos.addAll(teacherCourseInfoList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teacherCourseInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return teacherCourseInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled one is passed in; every text field is set
            // again below, so a reused row shows nothing from its previous course.
            convertView = View.inflate(mContext, R.layout.item_student_course, null);
        }
        TeacherCourseInfo info = teacherCourseInfos.get(position);
        ((TextView) convertView.findViewById(R.id.student_course_name)).setText(info.getCourseName());
        ((TextView) convertView.findViewById(R.id.student_course_credit)).setText(String.valueOf(info.getCourseCredit()));
        ((TextView) convertView.findViewById(R.id.student_course_hour)).setText(String.valueOf(info.getCourseCredHour()));
        ((TextView) convertView.findViewById(R.id.student_course_teacher)).setText(info.getOpenClassName());
        ((TextView) convertView.findViewById(R.id.student_course_time)).setText(info.getClassTime());
        ((TextView) convertView.findViewById(R.id.student_course_location)).setText(info.getClassLocation());
        return convertView;
    }
}
