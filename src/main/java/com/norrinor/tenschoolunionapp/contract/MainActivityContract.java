/*
 * Declares an empty View and Controller pair for MainActivity, adding nothing to IView and
 * IController.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface MainActivityContract {

    interface View extends IView {
    }

    interface Controller extends IController {
    }
}
