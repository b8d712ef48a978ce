/*
 * Declares an empty View and Controller pair for MinorActivity, adding nothing to IView and
 * IController.
 */
package com.norrinor.tenschoolunionapp.contract;

import com.norrinor.tenschoolunionapp.controller.IController;
import com.norrinor.tenschoolunionapp.ui.IView;

public interface MinorActivityContract {

    interface View extends IView {
    }

    interface Controller extends IController {
    }
}
