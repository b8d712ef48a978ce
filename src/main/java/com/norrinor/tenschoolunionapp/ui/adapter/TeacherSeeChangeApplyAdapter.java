/*
 * Lists a teacher's grade change requests in a RecyclerView, one read-only row per
 * SeeChangeGradeInfo. onBindViewHolder turns the numeric school id and score type into names by
 * indexing the two fixed tables. It shows the student number and the new score in edit boxes that
 * it disables and greys.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.SeeChangeGradeInfo;

import java.util.List;

/**
 * <p>
 * 教师信息更改申请adapter
 * </p>
 */

public class TeacherSeeChangeApplyAdapter extends RecyclerView.Adapter<TeacherSeeChangeApplyAdapter.ViewHolder> {

    /**
     * Indexed by majorSchoolID - 1, so ids 1 to 7 map to these seven names in order.
     */
    public static final String SCHOOLS [] = {"武汉大学", "华中科技大学", "华中师范大学", "武汉理工大学",
                                            "中南财经政法大学", "中国地质大学", "华中农业大学"};
    /**
     * Indexed by scoreType - 1, so types 1 to 4 map to these names in order.
     */
    public static final String SCORETYPE [] = {"平时成绩1", "平时成绩2", "平时成绩3", "考试成绩"};

    Context mContext;
    //类似adapter的view ,用静态内部类的形式写的
    static  class ViewHolder extends RecyclerView.ViewHolder{
        TextView number;
        EditText stuID;
        EditText stuGrade;
        TextView stuSchool;
        TextView stuScoreType;

        public ViewHolder(View itemView) {
            super(itemView);
            number = (TextView)itemView.findViewById(R.id.number);
            stuID = (EditText) itemView.findViewById(R.id.stuID);
            stuGrade = (EditText) itemView.findViewById(R.id.stu_new_grade);
            stuSchool = (TextView)itemView.findViewById(R.id.stu_school);
            stuScoreType = (TextView)itemView.findViewById(R.id.stu_change_score_type);
        }

    }

    private List<SeeChangeGradeInfo> infoList;
        /**
         * Keeps the caller's list itself. It must not be null, since getItemCount calls size on
         * it.
         */
        public TeacherSeeChangeApplyAdapter(List<SeeChangeGradeInfo> infoList) {
        this.infoList = infoList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without adding it; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_change_grade,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row label is the holder's layout position plus one, so the first row reads 1.
        int lp = holder.getLayoutPosition();
        SeeChangeGradeInfo info = infoList.get(position);
        holder.number.setText(String.valueOf(lp+1));
        // An id outside the table, such as 0 or 8, throws ArrayIndexOutOfBoundsException while
        // binding.
        holder.stuSchool.setText(SCHOOLS[info.getMajorSchoolID() - 1]);
        holder.stuScoreType.setText(SCORETYPE[info.getScoreType() - 1]);
        holder.stuGrade.setText(String.valueOf(info.getNowScore()));
        // Disabling happens on every bind, so both boxes act as plain read-only text.
        holder.stuGrade.setEnabled(false);
        holder.stuGrade.setTextColor(Color.rgb(105, 105, 105));
        holder.stuID.setText(info.getMajorStuNo());
        holder.stuID.setEnabled(false);
        holder.stuID.setTextColor(Color.rgb(105, 105, 105));
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }


}
