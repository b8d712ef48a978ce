/*
 * Backs an editable RecyclerView of score-change rows held in rows, which starts with one blank
 * row. Text watchers and choice dialogs write user input straight into the GradeInfo at the
 * holder's current adapter position. Typing a student number into the last row appends a new blank
 * row. onBindViewHolder fills the views from the model with binding set, so the watchers ignore
 * those changes. getInfoList then returns only the rows that have a student number.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 教师调分申请的填写列表：每行填学号、学校、成绩类型和新成绩；最后总有一行空行，
 * 填了学号就再添一行。学校和成绩类型的序号与 TeacherSeeChangeApplyAdapter 的
 * SCHOOLS、SCORETYPE 一致（从1开始）。
 * </p>
 */
public class TeacherChangeGradeAdapter extends RecyclerView.Adapter<TeacherChangeGradeAdapter.ViewHolder> {

    /**
     * 一行填写的调分信息；学校与成绩类型未选时为0
     */
    public static class GradeInfo {
        /**
         * Empty strings, not null, so the trim and length checks and the setText calls need no
         * null tests.
         */
        private String majorStuNo = "";
        private String modifyScore = "";
        /**
         * A 1-based index into TeacherSeeChangeApplyAdapter.SCHOOLS; 0 means nothing chosen.
         * scoreType works the same way with SCORETYPE.
         */
        private int majorSchoolID;
        private int scoreType;

        public String getMajorStuNo() {
            return majorStuNo;
        }

        public String getModifyScore() {
            return modifyScore;
        }

        public int getMajorSchoolID() {
            return majorSchoolID;
        }

        public int getScoreType() {
            return scoreType;
        }
    }

    private Context mContext;
    private List<GradeInfo> rows = new ArrayList<>();
    /**
     * 绑定数据时设置文本不算用户输入
     */
    private boolean binding;

    public TeacherChangeGradeAdapter(Context context) {
        this.mContext = context;
        // The first blank row, so there is always a row to type into.
        rows.add(new GradeInfo());
    }

    /**
     * 填了学号的行；一行也没有时返回null
     */
    public List<GradeInfo> getInfoList() {
        List<GradeInfo> list = new ArrayList<>();
        for (GradeInfo info : rows) {
            // A number made only of spaces counts as empty and the row is dropped. Rows with a
            // number but no school or score type are still returned, with 0 in those fields.
            if (info.majorStuNo.trim().length() > 0) {
                list.add(info);
            }
        }
        // Callers must handle null when no row has a number.
        return list.isEmpty() ? null : list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        EditText stuID;
        EditText stuGrade;
        TextView stuSchool;
        TextView stuScoreType;

        ViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.number);
            stuID = (EditText) itemView.findViewById(R.id.stuID);
            stuGrade = (EditText) itemView.findViewById(R.id.stu_new_grade);
            stuSchool = (TextView) itemView.findViewById(R.id.stu_school);
            stuScoreType = (TextView) itemView.findViewById(R.id.stu_change_score_type);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once per holder, not on each bind. They find their row through
        // the holder's adapter position at event time, so a recycled holder writes to whichever
        // row it is showing now.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_change_grade, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.stuID.addTextChangedListener(new Watcher(holder) {
            @Override
            void onChanged(GradeInfo info, String text) {
                info.majorStuNo = text;
                // Only the last row grows the list, matched by identity. With rows [A, blank],
                // typing "2" into the blank row appends a third row and notifies its insertion.
                // Clearing a number never removes rows.
                if (text.length() > 0 && info == rows.get(rows.size() - 1)) {
                    rows.add(new GradeInfo());
                    notifyItemInserted(rows.size() - 1);
                }
            }
        });
        holder.stuGrade.addTextChangedListener(new Watcher(holder) {
            @Override
            void onChanged(GradeInfo info, String text) {
                info.modifyScore = text;
            }
        });
        holder.stuSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(holder, TeacherSeeChangeApplyAdapter.SCHOOLS, true);
            }
        });
        holder.stuScoreType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(holder, TeacherSeeChangeApplyAdapter.SCORETYPE, false);
            }
        });
        return holder;
    }

    private void choose(final ViewHolder holder, final String[] items, final boolean school) {
        new AlertDialog.Builder(mContext).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is read when the user picks an item, not when the dialog opened; a
                // holder detached in the meantime gives NO_POSITION, and the choice is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (school) {
                    // Stored 1-based: picking the first school (which = 0) stores 1.
                    rows.get(position).majorSchoolID = which + 1;
                    holder.stuSchool.setText(items[which]);
                } else {
                    rows.get(position).scoreType = which + 1;
                    holder.stuScoreType.setText(items[which]);
                }
            }
        }).show();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GradeInfo info = rows.get(position);
        binding = true;
        // Row numbers are shown counting from 1.
        holder.number.setText(String.valueOf(position + 1));
        holder.stuID.setText(info.majorStuNo);
        holder.stuGrade.setText(info.modifyScore);
        // Converts back from 1-based: a stored 3 shows SCHOOLS[2], and 0 shows an empty label.
        holder.stuSchool.setText(info.majorSchoolID > 0 ? TeacherSeeChangeApplyAdapter.SCHOOLS[info.majorSchoolID - 1] : "");
        holder.stuScoreType.setText(info.scoreType > 0 ? TeacherSeeChangeApplyAdapter.SCORETYPE[info.scoreType - 1] : "");
        binding = false;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * 把用户在某行输入的文字交给 onChanged
     */
    private abstract class Watcher implements TextWatcher {
        private final ViewHolder holder;

        Watcher(ViewHolder holder) {
            this.holder = holder;
        }

        abstract void onChanged(GradeInfo info, String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int position = holder.getAdapterPosition();
            // Skips text set during binding and changes on a holder that no longer shows a row.
            if (!binding && position != RecyclerView.NO_POSITION) {
                onChanged(rows.get(position), s.toString());
            }
        }
    }
}
