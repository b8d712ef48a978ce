/*
 * Lists the user's scores in a RecyclerView with swipe-to-refresh. init wires the refresh listener
 * and then the adapter over scoresInfos, and only then builds MyScoresController and requests the
 * scores. Results come back through showRecyclerScores, which refills the list in place and tells
 * the adapter to redraw.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.ScoresInfo;
import com.norrinor.tenschoolunionapp.contract.MyScoresContract;
import com.norrinor.tenschoolunionapp.controller.MyScoresController;
import com.norrinor.tenschoolunionapp.ui.adapter.MyScoresRecycelerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyScoresActivity extends BaseActivity implements MyScoresContract.View {
    @BindView(R.id.show_scores_back_iv)
    ImageView showGradesBackIv;
    @BindView(R.id.show_scores_top_RL)
    RelativeLayout showGradesTopRL;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_scores_fresh)
    SwipeRefreshLayout myScoresFresh;

    private MyScoresRecycelerAdapter recycelerAdapter;
    private MyScoresController mController;
    /**
     * Handed to the adapter in initList and later refilled in place by showRecyclerScores rather
     * than reassigned.
     */
    private List<ScoresInfo> scoresInfos = new ArrayList<>();


    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The listener and adapter are set before the first getScores call, so an early reply
        // finds both ready.
        initFreshLayout();
        initList();
        mController = new MyScoresController(this);
        mController.getScores();
    }

    private void initList() {
        recycelerAdapter = new MyScoresRecycelerAdapter(scoresInfos);
        mRecyclerView.setAdapter(recycelerAdapter);
    }

    private void initFreshLayout() {
        // A pull reloads the scores; showRecyclerScores stops the spinner.
        myScoresFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mController.getScores();
            }
        });
    }

    @Override
    public void showRecyclerScores(List<ScoresInfo> infoList) {
        // Clear followed by addAll replaces the old rows. For example, a reply with 3 scores after
        // one with 5 leaves exactly 3.
        scoresInfos.clear();
        scoresInfos.addAll(infoList);
        // Stops the spinner after a pull; on the first load no spinner is showing, so this changes
        // nothing.
        myScoresFresh.setRefreshing(false);
        recycelerAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.show_scores_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_scores;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
    }
}
