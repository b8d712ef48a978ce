/*
 * Carries one training scheme's data through chainable setters that each return this. It can be
 * flattened into a Parcel and rebuilt from it, so it can travel in an Intent or Bundle between
 * Android components. writeToParcel and the Parcel constructor form a pair that must stay in step,
 * because a Parcel stores bare values with no field names. applyStatus and attentionStatus hold
 * plain ints that callers compare against the public constants declared here.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 方案信息
 */
public class SchemeInfo implements Parcelable{


    /**
     * 实体类中变量
     */
    private int schoolID;//校id
    private int trainSchemeID;//培养计划id
    private int professionID;//专业id

    private String professionName;//专业名称

    private String academyName;//学院名称

    private int degreeCredit;//学位学分
    private int minorCredit;//辅修学分
    private int paperCredit;//论文学分
    private int subjectID;//学科id
    /**
     * The setter stores any int without checking it against the constants below, so a code outside
     * the listed ones passes through unchanged; compare with APPLY_IN and its siblings rather than
     * with literals.
     */
    private int applyStatus;//0：申请中，1：通过，2：未通过，3：未认证可申请，4：未登陆可申请，5：缴费通过，-1：取消申请,-2：不可申请,-3:无认证不可申请,-4：未登陆不可申请

    /**
     * Declaration order differs from numeric order (FEE_PASS is 5 but sits after APPLY_NOT_PASS),
     * so go by each value, not its position; a switch over these needs a default branch for any
     * other int.
     */
    public final static int APPLY_IN = 0;
    public final static int APPLY_PASS = 1;
    public final static int APPLY_NOT_PASS = 2;
    public final static int FEE_PASS = 5;
    public final static int NOT_AUTHEN_CAN_APPLY = 3;
    public final static int NOT_LOGIN_CAN_APPLY = 4;
    public final static int APPLY_NOT = -1;
    public final static int CAN_NOT_APPLY = -2;
    public final static int NOT_AUTHEN_CAN_NOT_APPLY = -3;
    public final static int NOT_LOGIN_CAN_NOT_APPLY = -4;

    private int attentionStatus;//关注状态，1：已关注，-1：未关注

    /**
     * A freshly constructed object holds 0 in attentionStatus, which matches neither of these
     * constants until a setter or the Parcel constructor supplies a value.
     */
    public final static int ATTENTION = 1;
    public final static int ATTENTION_NOT = -1;

    private int remainNum;//剩余名额数

    private String applyDate;//申请日期

    private int appliFormNum;//所需的报名申请表数量

    /**
     * grade is written last to the Parcel and read last back, so a new field appended after it
     * must be appended in both places.
     */
    private int grade;

    public int getGrade() {
        return grade;
    }

    /**
     * Setters return this so calls chain, e.g. new SchemeInfo().setSchoolID(3).setGrade(2) yields
     * one object with both fields set and every other int still 0.
     */
    public SchemeInfo setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public int getSchoolID() {
        return schoolID;
    }

    public SchemeInfo setSchoolID(int schoolID) {
        this.schoolID = schoolID;
        return this;
    }

    public int getTrainSchemeID() {
        return trainSchemeID;
    }

    public SchemeInfo setTrainSchemeID(int trainSchemeID) {
        this.trainSchemeID = trainSchemeID;
        return this;
    }

    public int getProfessionID() {
        return professionID;
    }

    public SchemeInfo setProfessionID(int professionID) {
        this.professionID = professionID;
        return this;
    }

    public String getProfessionName() {
        return professionName;
    }

    public SchemeInfo setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }

    public String getAcademyName() {
        return academyName;
    }

    public SchemeInfo setAcademyName(String academyName) {
        this.academyName = academyName;
        return this;
    }

    public int getDegreeCredit() {
        return degreeCredit;
    }

    public SchemeInfo setDegreeCredit(int degreeCredit) {
        this.degreeCredit = degreeCredit;
        return this;
    }

    public int getMinorCredit() {
        return minorCredit;
    }

    public SchemeInfo setMinorCredit(int minorCredit) {
        this.minorCredit = minorCredit;
        return this;
    }

    public int getPaperCredit() {
        return paperCredit;
    }

    public SchemeInfo setPaperCredit(int paperCredit) {
        this.paperCredit = paperCredit;
        return this;
    }

    public int getSubjectID() {
        return subjectID;
    }

    public SchemeInfo setSubjectID(int subjectID) {
        this.subjectID = subjectID;
        return this;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public SchemeInfo setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
        return this;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public SchemeInfo setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
        return this;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public SchemeInfo setRemainNum(int remainNum) {
        this.remainNum = remainNum;
        return this;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public SchemeInfo setApplyDate(String applyDate) {
        this.applyDate = applyDate;
        return this;
    }

    public int getAppliFormNum() {
        return appliFormNum;
    }

    public SchemeInfo setAppliFormNum(int appliFormNum) {
        this.appliFormNum = appliFormNum;
        return this;
    }

    /**
     * Leaves every int at 0 and every string at null until the setters fill them.
     */
    public SchemeInfo() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.schoolID);
        parcel.writeInt(this.trainSchemeID);
        parcel.writeInt(this.professionID);
        parcel.writeString(this.professionName);
        parcel.writeString(this.academyName);
        parcel.writeInt(this.degreeCredit);
        parcel.writeInt(this.minorCredit);
        parcel.writeInt(this.paperCredit);
        parcel.writeInt(this.subjectID);
        parcel.writeInt(this.applyStatus);
        parcel.writeInt(this.attentionStatus);
        parcel.writeInt(this.remainNum);
        parcel.writeString(this.applyDate);
        parcel.writeInt(this.appliFormNum);
        parcel.writeInt(this.grade);
    }

    /**
     * Android rebuilds Parcelable objects through a public static final field named CREATOR, so
     * its name and modifiers must stay as they are; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<SchemeInfo> CREATOR = new Creator<SchemeInfo>() {
        @Override
        public SchemeInfo createFromParcel(Parcel parcel) {
            return new SchemeInfo(parcel);
        }

        @Override
        public SchemeInfo[] newArray(int i) {
            return new SchemeInfo[i];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel wrote them; the three strings sit at
     * positions 4, 5 and 13, and reading an int where a string was written would corrupt
     * everything after it.
     */
    protected SchemeInfo(Parcel parcel) {
        this.schoolID = parcel.readInt();
        this.trainSchemeID = parcel.readInt();
        this.professionID = parcel.readInt();
        this.professionName = parcel.readString();
        this.academyName = parcel.readString();
        this.degreeCredit = parcel.readInt();
        this.minorCredit = parcel.readInt();
        this.paperCredit = parcel.readInt();
        this.subjectID = parcel.readInt();
        this.applyStatus = parcel.readInt();
        this.attentionStatus = parcel.readInt();
        this.remainNum = parcel.readInt();
        this.applyDate = parcel.readString();
        this.appliFormNum = parcel.readInt();
        this.grade = parcel.readInt();
    }

}
