/*
 * Plain record carrying a student's identifiers and name, a record id, apply content, a score type
 * and two float scores; its setters return void, so unlike most beans in this package its calls
 * cannot be chained.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * @desc 查看待审核的改变成绩
 */
public class SeeChangeGradeInfo {

    /**
     * Fields are package-private, so classes in the same package can read and write them directly
     * without the setters; MajorSchoolID keeps its capital first letter, which is why its setter
     * assigns without this.
     */
    int MajorSchoolID;
    String applyContent;
    float forScore;
    /**
     * The student identifiers and recordID are Strings here while TeacherGradeDetailInfo keeps
     * studentID as an int, so matching the two needs a conversion.
     */
    String majorStuNo;
    String name;
    float nowScore;
    String recordID;
    int scoreType;
    String studentID;


    public int getMajorSchoolID() {
        return MajorSchoolID;
    }

    public void setMajorSchoolID(int majorSchoolID) {
        MajorSchoolID = majorSchoolID;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    public float getForScore() {
        return forScore;
    }

    public void setForScore(float forScore) {
        this.forScore = forScore;
    }

    public String getMajorStuNo() {
        return majorStuNo;
    }

    public void setMajorStuNo(String majorStuNo) {
        this.majorStuNo = majorStuNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getNowScore() {
        return nowScore;
    }

    public void setNowScore(float nowScore) {
        this.nowScore = nowScore;
    }

    public String getRecordID() {
        return recordID;
    }

    public void setRecordID(String recordID) {
        this.recordID = recordID;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }
}
