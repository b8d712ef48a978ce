/*
 * Carries one student ID, 0 until set, through a chainable setter.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class CanReAuthenticateRequest {
    private int stuID;

    public int getStuID() {
        return stuID;
    }

    public CanReAuthenticateRequest setStuID(int stuID) {
        this.stuID = stuID;
        return this;
    }
}
