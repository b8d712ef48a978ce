/*
 * Collects the requester's user ID, a grade and a profession name for searching training schemes.
 * The setters return the instance, so calls can be chained.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//搜索培养方案  请求参数实体
public class SearchSchemeRequest {

    private int userID;
    private int grade;                  //方案制定年级
    private String professionName;      //专业名字

    public int getUserID() {
        return userID;
    }

    public SearchSchemeRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public int getGrade() {
        return grade;
    }

    public SearchSchemeRequest setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public String getProfessionName() {
        return professionName;
    }

    public SearchSchemeRequest setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }



    /**
     * Prints the three fields by name and quotes only professionName.
     */
    @Override
    public String toString() {
        return "SearchSchemeRequest{" +
                ", userID=" + userID +
                ", grade=" + grade +
                ", professionName='" + professionName + '\'' +
                '}';
    }

    /**
     * Both ints stay at 0 and professionName stays null until they are set.
     */
    public SearchSchemeRequest() {

    }
}
