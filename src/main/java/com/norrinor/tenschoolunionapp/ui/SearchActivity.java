package com.norrinor.tenschoolunionapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.norrinor.tenschoolunionapp.R;

/**
 * Search box for schemes by name, started for a result by SchemeFragment and SchemeActivity. A
 * search returns the "keyword" extra with a result other than RESULT_OK, which the callers take as
 * a name search; leaving without searching returns RESULT_OK, which makes them reload their list.
 */
public class SearchActivity extends BaseActivity {

    private EditText searchEt;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        searchEt = (EditText) findViewById(R.id.search_et);
        findViewById(R.id.search_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("keyword", searchEt.getText().toString().trim());
                setResult(Activity.RESULT_FIRST_USER, data);
                finish();
            }
        });
        findViewById(R.id.search_cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
