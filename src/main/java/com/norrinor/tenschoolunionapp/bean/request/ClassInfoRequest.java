/*
 * Carries one class ID, 0 until set, through a chainable setter.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class ClassInfoRequest {
    private int classID;

    public int getClassID() {
        return classID;
    }

    public ClassInfoRequest setClassID(int classID) {
        this.classID = classID;
        return this;
    }
}
