/*
 * Holds the view of the minor activity screen and uses no data source. onDestroy only drops that
 * reference.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.contract.MinorActivityContract;

public class MinorActivityController implements MinorActivityContract.Controller {

    private MinorActivityContract.View mView;

    public MinorActivityController(MinorActivityContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onDestroy() {
        mView = null;
    }
}
