/*
 * Pairs a profession ID with its name from the dictionary table, with chained setters and a debug
 * string.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class DepartmentMajorInfo {

    /**
     * 字典表 - 专业-ID
     */
    private int professionID;

    /**
     * 字典表 - 专业名称
     */
    private String professionName;

    public DepartmentMajorInfo() {

    }

    public int getProfessionID() {
        return professionID;
    }

    public DepartmentMajorInfo setProfessionID(int professionID) {
        this.professionID = professionID;
        return this;
    }

    public String getProfessionName() {
        return professionName;
    }

    public DepartmentMajorInfo setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }

    @Override
    public String toString() {
        // For ID 5 and name "Law" this yields DepartmentMajorInfo{professionID=5,
        // professionName='Law'}.
        return "DepartmentMajorInfo{" +
                "professionID=" + professionID +
                ", professionName='" + professionName + '\'' +
                '}';
    }
}
