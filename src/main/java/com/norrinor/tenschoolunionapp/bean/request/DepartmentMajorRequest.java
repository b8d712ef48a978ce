/*
 * Carries one academy ID for a request, with a setter that returns this.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class DepartmentMajorRequest {
    private int academyID;

    public int getAcademyID() {
        return academyID;
    }

    public DepartmentMajorRequest setAcademyID(int academyID) {
        this.academyID = academyID;
        return this;
    }
}
