/*
 * Shows score records in a RecyclerView, one row each with semester, course name, credits, teacher
 * name and grades. onCreateViewHolder inflates item_scores and wraps it in a ScoresVH whose fields
 * ButterKnife fills, and onBindViewHolder then writes the record at that position into those
 * fields. The list is the one given to the constructor and there is no reload method, so when the
 * caller changes it, the caller must also notify the adapter.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ScoresInfo;

import java.util.List;

public class MyScoresRecycelerAdapter extends RecyclerView.Adapter<MyScoresRecycelerAdapter.ScoresVH> {

    private List<ScoresInfo> scoresInfos ;

    public MyScoresRecycelerAdapter(List<ScoresInfo> scoresInfos) {
        this.scoresInfos = scoresInfos;
    }

    @Override
    public ScoresVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_scores, null);
        return  new ScoresVH(view);
    }

    @Override
    public void onBindViewHolder(ScoresVH holder, int position) {
        holder.scoresSemesterTv.setText(scoresInfos.get(position).getSemester());
        holder.scoresCourseName.setText(scoresInfos.get(position).getCourseName());
        // Credits and grades are converted with String.valueOf before display, unlike the other
        // three fields, which are passed to setText as returned.
        holder.scoresCredits.setText(String.valueOf(scoresInfos.get(position).getCredits()));
        holder.scoresTeacherName.setText(scoresInfos.get(position).getTeacherName());
        holder.scoresGrades.setText(String.valueOf(scoresInfos.get(position).getGrades()));
    }

    @Override
    public int getItemCount() {
        return scoresInfos.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    class ScoresVH extends RecyclerView.ViewHolder{

        @BindView(R.id.scores_semester_tv)
        TextView scoresSemesterTv;
        @BindView(R.id.scores_course_name)
        TextView scoresCourseName;
        @BindView(R.id.scores_credits)
        TextView scoresCredits;
        @BindView(R.id.scores_teacher_name)
        TextView scoresTeacherName;
        @BindView(R.id.scores_grades)
        TextView scoresGrades;
        @BindView(R.id.item_scores_LL)
        LinearLayout itemScoresLL;

        public ScoresVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    class MyItemDecoration extends RecyclerView.ItemDecoration{
    }
}
