package com.norrinor.tenschoolunionapp.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the content view from getContentViewId, binds the
 * subclass's ButterKnife fields, sets mContext and then calls init, so init runs inside
 * super.onCreate with every bound view in place. The bindings are cleared in onDestroy, so a late
 * callback finds its views null.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private Unbinder mUnbinder;

    protected abstract int getContentViewId();

    protected abstract void init(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must come first, because ButterKnife.bind looks up the views in it and
        // init expects them bound.
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // Runs last, after mContext is set.
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a repeated onDestroy, or one after bind failed, from throwing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
