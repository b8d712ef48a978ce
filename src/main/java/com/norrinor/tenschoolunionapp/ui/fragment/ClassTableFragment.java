/*
 * Draws a weekly timetable as seven day panels, beside a column of thirteen section numbers and
 * under a row of day names. init measures one section's height and builds the header and side
 * labels once. The first pull-to-refresh starts on its own half a second after the fragment is
 * first shown; each refresh clears every day panel and refills it from the built-in sample data in
 * CourseDao. initWeekPanel places each course as a coloured block whose height is its span of
 * sections and whose top margin is the gap since the previous block, so each day's list must be in
 * section order.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.CourseInfo;
import com.norrinor.tenschoolunionapp.contract.ClassTableContract;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.ColorUtil;
import com.norrinor.tenschoolunionapp.utils.DateUtil;
import com.norrinor.tenschoolunionapp.utils.TextUtil;
import com.norrinor.tenschoolunionapp.widget.CornerTextView;

import java.util.ArrayList;
import java.util.List;

public class ClassTableFragment extends LazyBaseFragment implements ClassTableContract.View {
    @BindView(R.id.weekNames)
    LinearLayout weekNames;
    @BindView(R.id.sections)
    LinearLayout sections;
    @BindView(R.id.mFreshLayout)
    MaterialRefreshLayout mFreshLayout;

    /**
     * List index i pairs with index i of the CourseDao data, so the first panel gets the Monday
     * list.
     */
    @BindViews({R.id.weekPanel_1, R.id.weekPanel_2, R.id.weekPanel_3, R.id.weekPanel_4,
            R.id.weekPanel_5, R.id.weekPanel_6, R.id.weekPanel_7})
    List<LinearLayout> mWeekViews;

    /**
     * Pixel height of one section row, read in init; each course block is this value times its
     * span.
     */
    private int itemHeight;
    /**
     * Number of section labels drawn down the side.
     */
    private int maxSection = 13;
    /**
     * Source of the courses drawn on each refresh. All values are fixed in code except the last
     * constructor argument, which is a random 0 to 9 on every call.
     */
    private class CourseDao {

        /**
         * 虚拟七天的课程数据
         */
        public List<CourseInfo>[] getCourseData() {
            // Java cannot create a generic array, so a raw ArrayList array is made and each slot
            // filled. Slot 6 is never given courses, so the seventh panel stays blank.
            ArrayList<CourseInfo>[] data = new ArrayList[7];
            for (int i = 0; i < data.length; i++) {
                data[i] = new ArrayList<>();
            }

            //处理周一的课程
            List<CourseInfo> monday = new ArrayList<>();
            monday.add(new CourseInfo(0, "C语言", 1, 2, 1, "A401", (int) (Math.random() * 10)));
            monday.add(new CourseInfo(1, "Ruby", 3, 3, 1, "A453", (int) (Math.random() * 10)));
            monday.add(new CourseInfo(1, "PHP", 6, 3, 1, "A483", (int) (Math.random() * 10)));
            data[0].addAll(monday);

            //处理周二的课程
            List<CourseInfo> tuesday = new ArrayList<>();
            tuesday.add(new CourseInfo(2, "Swift", 2, 2, 2, "A222", (int) (Math.random() * 10)));
            tuesday.add(new CourseInfo(3, "JavaScript", 6, 2, 2, "A777", (int) (Math.random() * 10)));
            data[1].addAll(tuesday);

            //处理周三的课程
            List<CourseInfo> wednesday = new ArrayList<>();
            wednesday.add(new CourseInfo(2, "Python", 1, 2, 3, "A342", (int) (Math.random() * 10)));
            wednesday.add(new CourseInfo(3, "Visual Basic .NET", 5, 2, 3, "A737", (int) (Math.random() * 10)));
            data[2].addAll(wednesday);

            //处理周四的课程
            List<CourseInfo> thursday = new ArrayList<>();
            thursday.add(new CourseInfo(4, "C#", 1, 3, 4, "A666", (int) (Math.random() * 10)));
            thursday.add(new CourseInfo(5, "R语言", 5, 2, 4, "A888", (int) (Math.random() * 10)));
            thursday.add(new CourseInfo(5, "Java", 9, 2, 4, "A828", (int) (Math.random() * 10)));
            data[3].addAll(thursday);

            //处理周五的课程
            List<CourseInfo> friday = new ArrayList<>();
            friday.add(new CourseInfo(6, "Android", 1, 2, 5, "A466", (int) (Math.random() * 10)));
            friday.add(new CourseInfo(7, "Groovy", 3, 2, 5, "A434", (int) (Math.random() * 10)));
            friday.add(new CourseInfo(8, "Objective-C", 6, 2, 5, "A411", (int) (Math.random() * 10)));
            data[4].addAll(friday);

            //处理周六的课程
            List<CourseInfo> saturday = new ArrayList<>();
            saturday.add(new CourseInfo(9, "C++", 1, 2, 6, "A422", (int) (Math.random() * 10)));
            saturday.add(new CourseInfo(10, "SQL", 5, 3, 6, "A402", (int) (Math.random() * 10)));
            data[5].addAll(saturday);
            return data;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_class_table;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Must be set before any refresh, because initWeekPanel multiplies by it.
        itemHeight = getResources().getDimensionPixelSize(R.dimen.section_height);//获得资源文件的尺寸信息
        initWeekNameView();
        initSectionView();
        setRefreshListener();
    }

    @Override
    public void onFirstUserVisible() {
        // The delayed runnable checks for null because the binding's unbind sets mFreshLayout to
        // null, which can happen if the view is torn down within those 500 ms.
        mFreshLayout.setLoadMore(false);//禁止加载更多
        mFreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFreshLayout != null) {
                    mFreshLayout.autoRefresh();
                }
            }
        }, 500);
    }

    private void setRefreshListener() {
        mFreshLayout.setLoadMore(false);//禁止加载更多
        // Each refresh first removes the old blocks; otherwise every pull would add another set of
        // blocks to each panel. The spinner closes 500 ms later.
        mFreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                clearChildView();
                initWeekCourseView();
                mFreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFreshLayout.finishRefreshing();
                    }
                }, 500);
            }
        });
    }

    private void clearChildView() {
        // Null panels and empty panels are skipped.
        for (int i = 0; i < mWeekViews.size(); i++) {
            if (mWeekViews.get(i) != null && mWeekViews.get(i).getChildCount() > 0) {
                mWeekViews.get(i).removeAllViews();
            }
        }
    }

    private void initWeekNameView() {
        // Runs one step more than the panel count. Index 0 is the narrower month cell with weight
        // 0.8, and indexes 1 to 7 are the weekday names with weight 1.
        for (int i = 0; i < mWeekViews.size() + 1; i++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            if (i != 0) {
                params.weight = 1;
                textView.setText("周" + TextUtil.intToZH(i));
                // The label whose index equals DateUtil.getWeekDay() is coloured red to mark
                // today.
                if (i == DateUtil.getWeekDay()) {
                    textView.setTextColor(Color.parseColor("#FF0000"));//当天的颜色
                } else {
                    textView.setTextColor(Color.parseColor("#4A4A4A"));
                }
            } else {
                params.weight = 0.8f;
                textView.setText(DateUtil.getMonth() + "月");
            }
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setLayoutParams(params);
            weekNames.addView(textView);
        }
    }

    private void initSectionView() {
        // Each label is one section_height tall, the same value as itemHeight, so label n sits
        // level with a course that starts at section n.
        for (int i = 1; i <= maxSection; i++) {
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    getResources().getDimensionPixelSize(R.dimen.section_height));
            params.gravity = Gravity.CENTER;
            textView.setGravity(Gravity.CENTER);
            textView.setText(String.valueOf(i));
            textView.setLayoutParams(params);
            sections.addView(textView);
        }
    }

    private void initWeekCourseView() {
        for (int i = 0; i < mWeekViews.size(); i++) {
            // Each pass calls getCourseData again, building all seven lists and using only list i.
            initWeekPanel(mWeekViews.get(i), new CourseDao().getCourseData()[i]);
        }
    }

    /**
     * Blocks are laid one after another, so each top margin counts only the empty sections since
     * the end of the previous block. Example with itemHeight 100: a course at section 1 spanning 2
     * gets margin 0 and height 200. The next course, at section 5 spanning 3, gets margin (5 - (1
     * + 2)) * 100 = 200 and height 300. A list out of section order, or with overlapping courses,
     * gives a negative margin.
     */
    public void initWeekPanel(LinearLayout view, List<CourseInfo> list) {
        // A null panel, a null list or an empty list leaves the panel as it is.
        if (view == null || list == null || list.size() < 1) return;
        CourseInfo previousModel = list.get(0);
        for (int i = 0; i < list.size(); i++) {
            final CourseInfo model = list.get(i);
            // A section or span of 0 ends the loop for the whole day, so no later course in the
            // list is drawn either.
            if (model.getSection() == 0 || model.getSectionSpan() == 0) return;
            FrameLayout frameLayout = new FrameLayout(getContext());
            // Converts a 3 dp corner radius to pixels: density 2.0 gives 6.5, which the int cast
            // cuts to 6.
            int radius = (int) (getContext().getResources().getDisplayMetrics().density * 3 + 0.5f);
            CornerTextView textView = new CornerTextView(getContext(), ColorUtil.getCourseBgColor(model.getCourseFlag()), radius);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * model.getSectionSpan());
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

            // The first block is measured from the top of the panel, so a course at section 3 gets
            // a margin of two section heights.
            if (i == 0) {
                params.setMargins(0, (model.getSection() - 1) * itemHeight, 0, 0);
            } else {
                params.setMargins(0, (model.getSection() - (previousModel.getSection() + previousModel.getSectionSpan()))
                        * itemHeight, 0, 0);
            }
            textView.setLayoutParams(textParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setText(model.getCourseName() + "\n @" + model.getClassRoom());
            frameLayout.setLayoutParams(params);
            frameLayout.addView(textView);
            // The 2 px padding leaves a small gap around the block inside its frame.
            frameLayout.setPadding(2, 2, 2, 2);
            view.addView(frameLayout);

            // model is final so that the listener can capture the course its block belongs to.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(model.getCourseName());
                }
            });
            // The current course becomes the reference point for the next block's margin.
            previousModel = model;
        }
    }

    @Override
    public void showGetClassInfoSuccess() {

    }

    @Override
    public void showGetClassInfoError(ResponseException e) {

    }

    @Override
    public void showGetWeekPlanSuccess() {

    }

    @Override
    public void showGetWeekPlanError(ResponseException e) {

    }
}
