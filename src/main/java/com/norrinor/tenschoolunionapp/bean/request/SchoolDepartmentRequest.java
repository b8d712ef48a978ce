/*
 * Carries the school ID for a request about one school's departments, with a chaining setter and a
 * toString.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//单个学校专业信息  请求参数实体
public class SchoolDepartmentRequest {
    private int schoolID;

    public int getSchoolID() {
        return schoolID;
    }

    public SchoolDepartmentRequest setSchoolID(int schoolID) {

        this.schoolID = schoolID;
        return this;
    }

    @Override
    public String toString() {
        return "SchoolDepartmentRequest{" +
                "schoolID=" + schoolID +
                '}';
    }

    /**
     * schoolID stays at 0 until setSchoolID is called.
     */
    public SchoolDepartmentRequest() {

    }
}
