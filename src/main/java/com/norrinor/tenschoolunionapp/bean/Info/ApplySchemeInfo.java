/*
 * Data holder for one training-scheme application: grade, profession and academy names, start
 * date, days remaining, related IDs, three credit figures and a status code. Every setter returns
 * the same object so calls can be chained while building an instance. Values are stored as given
 * with no range or format checks, and unset fields keep the Java defaults of 0 or null.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class ApplySchemeInfo {

    /**
     * 年级
     */
    private int grade;

    /**
     * 专业名
     */
    private String professionName;

    /**
     * 学院名
     */
    private String academyName;

    /**
     * 开始日期
     */
    private String applyDate;

    /**
     * 剩余天数
     */
    private int remainNum;

    /**
     * Plain numeric IDs; no lookup against the school, scheme or profession tables happens in this
     * class.
     */
    private int schoolID;

    private int trainSchemeID;

    private int professionID;

    /**
     * The three credit counts are whole numbers and are kept separately; no total is computed
     * here.
     */
    private int degreeCredit;

    private int minorCredit;

    private int paperCredit;

    /**
     * Status code stored as an int; this class defines no allowed values for it.
     */
    private int applyStatus;

    public int getGrade() {
        return grade;
    }

    /**
     * Returns this; for example new ApplySchemeInfo().setGrade(2016).setProfessionID(3) fills both
     * fields in one expression.
     */
    public ApplySchemeInfo setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public String getApplyDate() {
        return applyDate;
    }

    /**
     * The date stays a string exactly as supplied and is never parsed, so its format is whatever
     * the caller provides.
     */
    public ApplySchemeInfo setApplyDate(String applyDate) {
        this.applyDate = applyDate;
        return this;
    }

    public int getRemainNum() {
        return remainNum;
    }

    /**
     * Not checked, so zero or negative counts are kept unchanged.
     */
    public ApplySchemeInfo setRemainNum(int remainNum) {
        this.remainNum = remainNum;
        return this;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public ApplySchemeInfo setSchoolID(int schoolID) {
        this.schoolID = schoolID;
        return this;
    }

    public int getTrainSchemeID() {
        return trainSchemeID;
    }

    public ApplySchemeInfo setTrainSchemeID(int trainSchemeID) {
        this.trainSchemeID = trainSchemeID;
        return this;
    }

    public int getProfessionID() {
        return professionID;
    }

    public ApplySchemeInfo setProfessionID(int professionID) {
        this.professionID = professionID;
        return this;
    }

    public String getProfessionName() {
        return professionName;
    }

    public ApplySchemeInfo setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }

    public String getAcademyName() {
        return academyName;
    }

    public ApplySchemeInfo setAcademyName(String academyName) {
        this.academyName = academyName;
        return this;
    }

    public int getDegreeCredit() {
        return degreeCredit;
    }

    public ApplySchemeInfo setDegreeCredit(int degreeCredit) {
        this.degreeCredit = degreeCredit;
        return this;
    }

    public int getMinorCredit() {
        return minorCredit;
    }

    public ApplySchemeInfo setMinorCredit(int minorCredit) {
        this.minorCredit = minorCredit;
        return this;
    }

    public int getPaperCredit() {
        return paperCredit;
    }

    public ApplySchemeInfo setPaperCredit(int paperCredit) {
        this.paperCredit = paperCredit;
        return this;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public ApplySchemeInfo setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
        return this;
    }
}
