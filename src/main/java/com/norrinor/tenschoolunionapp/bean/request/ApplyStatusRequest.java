/*
 * Identifies one student and one minor professional plan by int IDs. Both are 0 until set, and the
 * setters return this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class ApplyStatusRequest {
    private int minorProfPlanID;
    private int stuID;

    public int getStuID() {
        return stuID;
    }

    public ApplyStatusRequest setStuID(int stuID) {
        this.stuID = stuID;
        return this;
    }

    public int getMinorProfPlanID() {
        return minorProfPlanID;
    }

    public ApplyStatusRequest setMinorProfPlanID(int minorProfPlanID) {
        this.minorProfPlanID = minorProfPlanID;
        return this;
    }
}
