/*
 * Feeds an expandable list with two fixed groups: group 0 lists credit entries and group 1 lists
 * lessons, while the group titles come from a separate string list. Every group and child lookup
 * switches on the group position, so parentList must be ordered to match. Header views are reused
 * through a holder kept in the view tag. Child rows are inflated again on every call, each with a
 * layout and holder chosen by the group.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.CreditInfo;
import com.norrinor.tenschoolunionapp.bean.Info.LessonInfo;

import java.util.List;

public class SchemeDetailExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> parentList;    // 一级标签
    private List<CreditInfo> creditList;
    private List<LessonInfo> lessonList;

    public SchemeDetailExpandableListViewAdapter(Context context, List<String> parentList, List<CreditInfo> creditList, List<LessonInfo> lessonList) {
        this.context = context;
        this.parentList = parentList;
        this.creditList = creditList;
        this.lessonList = lessonList;
    }

    @Override
    public int getGroupCount() {
        // Only the title list sets the group count, so a title past index 1 gets a header with no
        // children.
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Group 0 maps to credits and group 1 to lessons. Any other group has zero children.
        switch (i) {
            case 0:
                return creditList.size();

            case 1:
                return lessonList.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        // Returns the group's whole child list, not its title. Positions other than 0 and 1 give
        // null.
        switch (i) {
            case 0:
                return creditList;

            case 1:
                return lessonList;
        }
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        // i1 indexes the group's own list, so it must be below that list's size or get() throws.
        switch (i) {
            case 0:
                return creditList.get(i1);

            case 1:
                return lessonList.get(i1);
        }

        return null;
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * b is the expanded flag: an expanded group shows the close icon and hides the open one, and a
     * collapsed group does the reverse. A recycled header keeps its holder in the tag, so view
     * lookups run only when a header is first inflated.
     */
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ParentViewHolder parentViewHolder;
        if (view != null) {
            parentViewHolder = (ParentViewHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.item_expandable_parent, null);
            parentViewHolder = new ParentViewHolder(view);
            view.setTag(parentViewHolder);
        }
        parentViewHolder.titleTv.setText(parentList.get(i));

        if (b) {
            parentViewHolder.openIv.setVisibility(View.GONE);
            parentViewHolder.closeIv.setVisibility(View.VISIBLE);
        } else if (!b) {
            parentViewHolder.openIv.setVisibility(View.VISIBLE);
            parentViewHolder.closeIv.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        CreditViewHolder creditViewHolder;
        LessonViewHolder lessonViewHolder;

        // The passed-in view is ignored and a fresh row is inflated for the group's type. This way
        // a credit row is never handed a lesson layout, or the reverse.
        switch (i) {
            case 0:  //学分数据
                view = View.inflate(context, R.layout.item_expandable_child_credit, null);
                creditViewHolder = new CreditViewHolder(view);
                CreditInfo creditInfo = creditList.get(i1);

                creditViewHolder.nameTv.setText(creditInfo.getCreditType());
                // String.valueOf makes setText receive text whatever the number's type. An int
                // passed directly would be read as a resource id.
                creditViewHolder.creditTv.setText(String.valueOf(creditInfo.getCreditNum()));
                break;

            case 1:  //课程数据
                view = View.inflate(context, R.layout.item_expandable_child_lesson, null);
                lessonViewHolder = new LessonViewHolder(view);
                LessonInfo lessonInfo = lessonList.get(i1);

                lessonViewHolder.nameTv.setText(lessonInfo.getCourseName());
                // Joins the term, study hours and course credit, each with its own label, into one
                // line.
                lessonViewHolder.infoTv.setText("开设学期:"+lessonInfo.getTerm()+"  辅修学时:"+lessonInfo.getCourseHour()+"  课程学分:"+lessonInfo.getCourseCredit());
                break;

            default:
                return null;
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }


    /**
     * Stored in the header view's tag, so a recycled header skips the lookups.
     */
    static class ParentViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.open_iv)
        ImageView openIv;
        @BindView(R.id.close_iv)
        ImageView closeIv;
        @BindView(R.id.parent_rl)
        RelativeLayout parentRl;

        ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class CreditViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.credit_tv)
        TextView creditTv;

        CreditViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class LessonViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.info_tv)
        TextView infoTv;

        LessonViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
