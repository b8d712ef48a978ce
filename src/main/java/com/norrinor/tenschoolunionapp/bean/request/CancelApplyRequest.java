/*
 * Carries one student ID, 0 until set, through a chainable setter.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class CancelApplyRequest {
    private int stuID;

    public int getStuID() {
        return stuID;
    }

    public CancelApplyRequest setStuID(int stuID) {
        this.stuID = stuID;
        return this;
    }
}
