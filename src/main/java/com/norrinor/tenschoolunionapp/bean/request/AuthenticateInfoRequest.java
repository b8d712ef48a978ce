/*
 * Bundles identity fields for an authentication query: school and profession IDs, name, phone
 * number, school number and ID card number. The int IDs stay 0 and the strings null until set.
 * Every setter returns this, and nothing here checks any format.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class AuthenticateInfoRequest {
    private int schoolID;
    private String name;
    private String phoneNum;
    private String majorSchoolNo;

    /**
     * The ID card number is held as text and stored exactly as given, with no length or digit
     * check.
     */
    private String IDNumber;

    public String getIDNumber() {
        return IDNumber;
    }

    public AuthenticateInfoRequest setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
        return this;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public AuthenticateInfoRequest setSchoolID(int schoolID) {
        this.schoolID = schoolID;
        return this;
    }

    public int getProfessionID() {
        return professionID;
    }

    public AuthenticateInfoRequest setProfessionID(int professionID) {
        this.professionID = professionID;
        return this;
    }

    private int professionID;

    public String getName() {
        return name;
    }

    public AuthenticateInfoRequest setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public AuthenticateInfoRequest setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;

    }

    public String getMajorSchoolNo() {
        return majorSchoolNo;
    }

    public AuthenticateInfoRequest setMajorSchoolNo(String majorSchoolNo) {
        this.majorSchoolNo = majorSchoolNo;
        return this;
    }
}
