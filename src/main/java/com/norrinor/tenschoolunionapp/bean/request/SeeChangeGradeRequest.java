/*
 * Holds one apply ID. Unlike the chaining setters in the other request classes, setApplyID returns
 * void.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class SeeChangeGradeRequest {
    private int applyID;

    public int getApplyID() {
        return applyID;
    }

    public void setApplyID(int applyID) {
        this.applyID = applyID;
    }


}
