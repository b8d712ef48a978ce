/*
 * Pairs a student ID with a GPA held as text, so a value such as 3.75 is kept exactly as set,
 * without rounding.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class ChangeGPARequest {
    private int stuID;
    private String GPA;

    public int getStuID() {
        return stuID;
    }

    public ChangeGPARequest setStuID(int stuID) {
        this.stuID = stuID;
        return this;
    }

    public String getGPA() {
        return GPA;
    }

    public ChangeGPARequest setGPA(String GPA) {
        this.GPA = GPA;
        return this;
    }
}
