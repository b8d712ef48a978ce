/*
 * Plain holder pairing an academy id with its name, with chainable setters and a toString that
 * prints both for logging.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * @desc 学院信息
 */
public class SchoolDepartmentInfo {

    private int academyID;//学院id
    private String academyName;//学院名称

    public int getAcademyID() {
        return academyID;
    }

    public SchoolDepartmentInfo setAcademyID(int academyID) {
        this.academyID = academyID;
        return this;
    }

    public String getAcademyName() {
        return academyName;
    }

    public SchoolDepartmentInfo setAcademyName(String academyName) {
        this.academyName = academyName;
        return this;
    }

    @Override
    public String toString() {
        return "SchoolDepartmentInfo{" +
                "academyID=" + academyID +
                ", academyName='" + academyName + '\'' +
                '}';
    }

}
