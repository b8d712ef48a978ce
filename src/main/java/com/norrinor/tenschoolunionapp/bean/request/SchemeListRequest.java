/*
 * Bundles the filters and paging for a training-scheme list: user, grade, subject and school, plus
 * a page number and a count per page. Every setter returns this, so a request can be built in one
 * chained expression. Any field left unset reads as 0, and the class does not mark whether a 0 was
 * set on purpose.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//获取培养方案列表实体
public class SchemeListRequest {
    private int userID;                 //用户ID
    private int grade;                  //方案制定年级
    private int page;                   //第page页
    private int count;                  //每页count条数据
    private int subjectID;              //门类
    private int schoolID;                 //学校

    public int getUserID() {
        return userID;
    }

    public SchemeListRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public int getPage() {
        return page;
    }

    public SchemeListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getCount() {
        return count;
    }

    public SchemeListRequest setCount(int count) {
        this.count = count;
        return this;
    }

    public int getGrade() {
        return grade;
    }

    public SchemeListRequest setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public int getsubjectID() {
        return subjectID;
    }

    public SchemeListRequest setSubjectID(int subjectID) {
        this.subjectID = subjectID;
        return this;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public SchemeListRequest setSchoolID(int schoolID) {
        this.schoolID = schoolID;
        return this;
    }

    /**
     * All six int fields start at 0, so a caller must set page and count explicitly to ask for a
     * particular slice of the list.
     */
    public SchemeListRequest() {

    }

    /**
     * Builds a one-line text of the fields with their names, with every value printed as an
     * unquoted int.
     */
    @Override
    public String toString() {
        return "SchemeListRequest{" +
                "userID=" + userID +
                ", grade=" + grade +
                ", grade=" + grade +
                ", page=" + page +
                ", count=" + count +
                ", subjectID=" + subjectID +
                ", schoolID=" + schoolID +
                '}';
    }
}
