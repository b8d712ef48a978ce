package com.norrinor.tenschoolunionapp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of the pager fragments. onCreateView inflates getContentViewId and binds the fragment's
 * ButterKnife fields; init runs in onViewCreated, after onCreateView has returned (subclasses that
 * bind again in their own onCreateView are bound by then too). The bindings are cleared in
 * onDestroyView.
 * <p>
 * Lazy visibility: onFirstUserVisible runs once, the first time the fragment is both created and
 * visible to the user (the pager's setUserVisibleHint, or the default hint of a fragment that is
 * not in a pager). onUserVisible runs when the fragment resumes again while visible; a subclass
 * that wants it on a later pager switch calls onResume itself. Each showing first runs
 * initImmersionBar.
 */
public abstract class LazyBaseFragment extends Fragment {

    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;

    private Unbinder mUnbinder;
    private boolean isPrepared;
    private boolean isFirstVisible = true;
    private boolean isFirstResume = true;

    protected abstract int getContentViewId();

    protected abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            dispatchFirstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            dispatchFirstUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint() && isPrepared && !isFirstVisible) {
            initImmersionBar();
            onUserVisible();
        }
    }

    private void dispatchFirstUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            initImmersionBar();
            onFirstUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * The first time the fragment is shown.
     */
    public void onFirstUserVisible() {
    }

    /**
     * A later showing, on resume while visible.
     */
    public void onUserVisible() {
    }

    /**
     * Subclasses call super first, then style the bars through mImmersionBar and call init().
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    protected void showToast(String msg) {
        if (mActivity != null) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
