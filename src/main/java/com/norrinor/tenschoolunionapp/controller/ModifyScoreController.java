/*
 * Fetches the list of score modifications through the user network data source. The result list or
 * the error is passed to the view, and both outcomes are logged first. onDestroy cancels pending
 * requests and then releases the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import android.util.Log;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.bean.Info.ModifyScoreInfo;
import com.norrinor.tenschoolunionapp.bean.request.ModifyScoreRequest;
import com.norrinor.tenschoolunionapp.contract.ModifyScoreContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.util.List;

public class ModifyScoreController implements ModifyScoreContract.Controller{

    private ModifyScoreContract.View mView;
    private UserNetDataSource mUserNetData;

    public ModifyScoreController(ModifyScoreContract.View view) {
        this.mView = view;
        mUserNetData = Injection.provideUserNetSource();
    }

    @Override
    public void GetModifyScore(ModifyScoreRequest request) {
        // The request goes out unchanged; paging or filtering, if any, comes from the caller.
        mUserNetData.getModifyScore(request, new ControllerCallback<List<ModifyScoreInfo>>() {
            @Override
            public void onSuccess(List<ModifyScoreInfo> data) {
                // Both outcomes are logged at error level under the tag "result"; this only writes
                // to the log and has no effect on what the view receives.
                Log.e("result","get info success");
                // The list is handed over as is, and an empty list is not treated as an error
                // here.
                mView.showGetModifyScoreSuccess(data);
            }

            @Override
            public void onError(ResponseException e) {
                Log.e("result","get info error");
                mView.showGetModifyScoreError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the source's requests before the view reference is cleared.
        mUserNetData.cancelAll();
        mView = null;
    }
}
