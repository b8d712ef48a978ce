/*
 * Data holder for one certificate record: name, grade, the ID of the other school, certificate
 * number and word, degree number, profession name, three credit figures as text, and the fee
 * actually paid. Most setters return this for chaining. Credits are kept as strings while grade
 * and fee are ints, so any arithmetic on credits needs parsing first.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class CertificateInfo {

    private String name;

    private int grade;

    //非本校ID
    private int MinorSchoolID;

    //证书编号
    private String cerNo;

    //证书字号
    private String cerWord;

    private String degreeNo;

    private String professionName;

    /**
     * The credit fields hold strings, so "12" and "12.0" stay distinct and no numeric check takes
     * place.
     */
    private String minorCredit;

    private String degreeCredit;

    private String totalCredit;

    /**
     * Whole units only; no currency or scale is applied in this class.
     */
    private int realFee;

    public int getGrade() {
        return grade;
    }

    public CertificateInfo setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public String getName() {
        return name;
    }

    public CertificateInfo setName(String name) {
        this.name = name;
        return this;
    }


    public int getMinorSchoolID() {
        return MinorSchoolID;
    }

    public CertificateInfo setMinorSchoolID(int minorSchoolID) {
        MinorSchoolID = minorSchoolID;
        return this;
    }

    public String getProfessionName() {
        return professionName;
    }

    public CertificateInfo setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }

    public String getMinorCredit() {
        return minorCredit;
    }

    public CertificateInfo setMinorCredit(String minorCredit) {
        this.minorCredit = minorCredit;
        return this;
    }

    public String getDegreeCredit() {
        return degreeCredit;
    }

    public CertificateInfo setDegreeCredit(String degreeCredit) {
        this.degreeCredit = degreeCredit;
        return this;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be part of a chained call.
     */
    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public int getRealFee() {
        return realFee;
    }

    public CertificateInfo setRealFee(int realFee) {
        this.realFee = realFee;
        return this;
    }

    public String getCerWord() {
        return cerWord;
    }

    public CertificateInfo setCerWord(String cerWord) {
        this.cerWord = cerWord;
        return this;
    }

    public String getCerNo() {
        return cerNo;
    }

    public CertificateInfo setCerNo(String cerNo) {
        this.cerNo = cerNo;
        return this;
    }

    public String getDegreeNo() {
        return degreeNo;
    }

    public CertificateInfo setDegreeNo(String degreeNo) {
        this.degreeNo = degreeNo;
        return this;
    }
}
