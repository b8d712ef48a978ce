/*
 * Shows a teacher's grade records as rows of a list view, one TeacherGradeInfo per row. Each row
 * keeps its ViewHolder in the row's tag, and getView copies one record into its text views,
 * turning the numeric lesson status into a Chinese label. The adapter keeps one list for its whole
 * life: loadData empties and refills that same list and then asks the list view to redraw, so
 * getCount, getItem and getView always read the current contents. ButterKnife fills the row views
 * through the generated ViewHolder binding class.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
* <p> 教师成绩列表adapter</p>
 */

public class TeacherScoreListAdapter extends BaseAdapter {

    /**
     * When the constructor gets a non-null list, this field is that very list, so loadData's clear
     * and addAll also change the caller's list.
     */
    private List<TeacherGradeInfo> teacherGradeInfos;
    private Context mContext;

    public TeacherScoreListAdapter(Context context, List<TeacherGradeInfo> teacherGradeInfoList) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount returns 0 and no later call meets null.
        teacherGradeInfos = teacherGradeInfoList == null ? new ArrayList<>() : teacherGradeInfoList;
    }

    /**
     * Replaces the rows in place. The argument must not be null, because addAll throws on null.
     */
    public void loadData(List<TeacherGradeInfo> teacherGradeInfos) {
        this.teacherGradeInfos.clear();
        this.teacherGradeInfos.addAll(teacherGradeInfos);
        // Without this call the list view keeps drawing the old row count and contents.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return teacherGradeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return teacherGradeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not follow its item when loadData reorders the
        // data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag set below, which saves inflating
        // the layout and finding the views again.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(this.mContext, R.layout.item_teacher_grade, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        TeacherGradeInfo teacherGradeInfo = teacherGradeInfos.get(position);
        // Any status outside 1 to 11 leaves the previous text of a recycled row on screen. Only
        // statuses 10 and 11 have a colour of their own; the others take the row's grey.
        viewHolder.lessonStatus.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        switch (teacherGradeInfo.getLessonStatus()){
            case 1:
                viewHolder.lessonStatus.setText("未提交");
                break;
            case 2:
                viewHolder.lessonStatus.setText("提交未审核");
                break;
            case 3:
                viewHolder.lessonStatus.setText("审核通过");
                break;
            case 4:
                viewHolder.lessonStatus.setText("审核未通过");
                break;
            case 5:
                viewHolder.lessonStatus.setText("选课开始");
                break;
            case 6:
                viewHolder.lessonStatus.setText("选课结束");
                break;
            case 7:
                viewHolder.lessonStatus.setText("成绩单未被院系审核");
                break;
            case 8:
                viewHolder.lessonStatus.setText("成绩单被院系否决");
                break;
            case 9:
                viewHolder.lessonStatus.setText("成绩单被院系认可");
                break;
            case 10:
                viewHolder.lessonStatus.setText("成绩已存档");
                viewHolder.lessonStatus.setTextColor(Color.rgb(60,179,113));
                break;
            case 11:
                viewHolder.lessonStatus.setText("成绩未存档");
                viewHolder.lessonStatus.setTextColor(Color.rgb(255,0,0));
                break;
        }
        viewHolder.lessonHeadNo.setText(teacherGradeInfo.getLessonHeadNo());
        // Numbers go through String.valueOf. If the getter returns an int, passing it straight to
        // setText would pick the overload that looks up a string resource id.
        viewHolder.courseCredit.setText(String.valueOf(teacherGradeInfo.getCourseCredit()));
        viewHolder.courseCredHour.setText(String.valueOf(teacherGradeInfo.getCourseCredHour()));
        viewHolder.openClassName.setText(teacherGradeInfo.getOpenClassName());
        viewHolder.courseName.setText(teacherGradeInfo.getCourseName());
        viewHolder.number.setText(String.valueOf(teacherGradeInfo.getNumber()));
        return convertView;
    }

    /**
     * The generated binding class assigns these fields directly by name, so they must keep their
     * names and stay non-private.
     */
    static class ViewHolder {
        @BindView(R.id.lesson_head_no)
        TextView lessonHeadNo;
        @BindView(R.id.courseCredHour)
        TextView courseCredHour;
        @BindView(R.id.courseCredit)
        TextView courseCredit;
        @BindView(R.id.courseName)
        TextView courseName;
        @BindView(R.id.lessonStatus)
        TextView lessonStatus;
        @BindView(R.id.openClassName)
        TextView openClassName;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.teacher_grade_item)
        LinearLayout teacherGradeItem;
        @BindView(R.id.constant_one)
        TextView constantOne;
        @BindView(R.id.constant_two)
        TextView constantTwo;
        @BindView(R.id.constant_four)
        TextView constantFour;
        @BindView(R.id.constant_three)
        TextView constantThree;
        @BindView(R.id.constant_five)
        TextView constantFive;

        ViewHolder(View itemView) {
            // The Unbinder returned here is dropped, so the views stay referenced for as long as
            // the holder lives in the row's tag.
            ButterKnife.bind(this, itemView);
        }
    }
}
