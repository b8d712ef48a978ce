/*
 * Describes one score-change request: ID, time, a head number, class and course names, and a
 * review status. Unlike most holders in this package, every setter returns void, so fields must be
 * set one statement at a time.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class ModifyScoreInfo {

    private int applyID;

    private String applyTime;

    private String leHeadNo;

    private String openClassName;

    private String courseName;

    /**
     * An int code with no constants defined in this class.
     */
    private int checkStatus;

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getApplyID() {
        return applyID;
    }

    public void setApplyID(int applyID) {
        this.applyID = applyID;
    }

    public String getLeHeadNo() {
        return leHeadNo;
    }

    public void setLeHeadNo(String leHeadNo) {
        this.leHeadNo = leHeadNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getOpenClassName() {
        return openClassName;
    }

    public void setOpenClassName(String openClassName) {
        this.openClassName = openClassName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

}
