/*
 * Gathers what a user submits for authentication. School, profession, grade, length of study and
 * sex are ints; name, contact and background details, ID number, school number and the student
 * card image fields are text. Each setter stores its argument unchanged and returns this, so a
 * full request can be built in one chain. Ints default to 0 and strings to null, and no field is
 * checked here.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class AuthenticateRequest {
    private int schoolID;
    /**
     * sex is a bare int code; this class does not refer to UserInfo's gender constants.
     */
    private int sex;
    private String name;

    public String getProvince() {
        return province;
    }

    public AuthenticateRequest setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCounty() {
        return county;
    }

    public AuthenticateRequest setCounty(String county) {
        this.county = county;
        return this;
    }

    public String getNation() {
        return nation;
    }

    public AuthenticateRequest setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public String getPoliticsStatus() {
        return politicsStatus;
    }

    public AuthenticateRequest setPoliticsStatus(String politicsStatus) {
        this.politicsStatus = politicsStatus;
        return this;
    }

    public String getContactNum() {
        return contactNum;
    }

    public AuthenticateRequest setContactNum(String contactNum) {
        this.contactNum = contactNum;
        return this;
    }

    /**
     * contactNum is a separate field from phoneNum, so the two can carry different numbers.
     */
    private String province;
    private String county;

    private String nation;

    private String politicsStatus;

    private String contactNum;

    public String getLanguageLevel() {
        return languageLevel;
    }

    public AuthenticateRequest setLanguageLevel(String languageLevel) {
        this.languageLevel = languageLevel;
        return this;
    }

    private String languageLevel;

    public int getProfessionID() {
        return professionID;
    }

    public AuthenticateRequest setProfessionID(int professionID) {
        this.professionID = professionID;
        return this;
    }

    private int professionID;

    public String getImgURL() {
        return imgURL;
    }

    public AuthenticateRequest setImgURL(String imgURL) {
        this.imgURL = imgURL;
        return this;
    }

    public String getStudentImgFileName() {
        return studentImgFileName;
    }

    public AuthenticateRequest setStudentImgFileName(String studentImgFileName) {
        this.studentImgFileName = studentImgFileName;
        return this;
    }

    /**
     * imgURL holds an address and studentImgFileName a file name; each is set on its own and
     * neither is derived from the other.
     */
    private String imgURL;

    private String studentImgFileName;

    public int getMajorGrade() {
        return majorGrade;
    }

    public AuthenticateRequest setMajorGrade(int majorGrade) {
        this.majorGrade = majorGrade;
        return this;
    }

    public int getMajorEduLen() {
        return majorEduLen;
    }

    public AuthenticateRequest setMajorEduLen(int majorEduLen) {
        this.majorEduLen = majorEduLen;
        return this;
    }

    /**
     * Grade and length of study are ints, so each is sent as a whole number.
     */
    private int majorGrade;
    private int majorEduLen;

    public int getSex() {
        return sex;
    }

    public AuthenticateRequest setSex(int sex) {
        this.sex = sex;
        return this;
    }

    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public AuthenticateRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public AuthenticateRequest setSchoolID(int schoolID) {
        this.schoolID = schoolID;
        return this;
    }

    public String getName() {
        return name;
    }

    public AuthenticateRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public AuthenticateRequest setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
        return this;
    }

    /**
     * The ID number is text and passes through as given, with no validation.
     */
    private String IDNumber;

    public String getMajorSchoolNo() {
        return majorSchoolNo;
    }

    public AuthenticateRequest setMajorSchoolNo(String majorSchoolNo) {
        this.majorSchoolNo = majorSchoolNo;
        return this;
    }

    /**
     * majorSchoolNo is a string, so a school number with leading zeros keeps them.
     */
    private String majorSchoolNo;
}
