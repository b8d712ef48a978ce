/*
 * Pairs the main screen's view with a settings network data source. The only behavior here is
 * teardown, which cancels that source's requests and then releases the view.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.app.Injection;
import com.norrinor.tenschoolunionapp.contract.MainActivityContract;
import com.norrinor.tenschoolunionapp.data.net.datasource.SettingNetDataSource;

public class MainActivityController implements MainActivityContract.Controller {

    private MainActivityContract.View mView;
    private SettingNetDataSource dataSource;

    public MainActivityController(MainActivityContract.View view) {
        this.mView = view;
        this.dataSource = Injection.provideSettingNetSource();
    }

    @Override
    public void onDestroy() {
        dataSource.cancelAll();
        mView = null;
    }

}
