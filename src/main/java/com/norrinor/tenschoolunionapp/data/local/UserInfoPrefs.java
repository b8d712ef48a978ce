/*
 * Caches the signed-in user's profile on the device in an SPUtil store named user_info, covering
 * both student and teacher accounts. All access is static, so init must run before any other call.
 * setUserInfo copies a UserInfo into individual keys, deriving the authentication status and
 * choosing the phone number by user type, while setApplyStatusInfo adds class, union student
 * number and payment stage. Student-side and teacher-side values sit under separate keys, so
 * writing one set never overwrites the other, and cleanUserInfo wipes the whole store.
 */
package com.norrinor.tenschoolunionapp.data.local;

import android.content.Context;

import com.norrinor.tenschoolunionapp.app.Constants;
import com.norrinor.tenschoolunionapp.bean.Info.ApplyStatusInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.utils.SPUtil;

//用户信息数据，登录或注册成功之后，会把用户的个人信息存在这里
public class UserInfoPrefs {
    /**
     * Null until init runs; init creates it only once, so the first context passed is the one
     * kept.
     */
    private static SPUtil spUtil;

    public static void init(Context context) {
        if (spUtil == null) {
            spUtil = new SPUtil(context, "user_info");
        }
    }

    public static String getPhoneNum() {
        // Holds whichever number setUserInfo chose by user type, which for teachers is their
        // cellphone number.
        return spUtil.getString("phone_num");
    }

    public static void setPhoneNum(String phoneNum) {
        spUtil.setString("phone_num", phoneNum);
    }

    public static String getHeadImgURL() {
        return spUtil.getString("head_img_url");
    }

    public static void setHeadImgURL(String headImgURL) {
        spUtil.setString("head_img_url", headImgURL);
    }

    public static String getStuCerImgURL() {
        return spUtil.getString("stu_cer_img_url");
    }

    public static void setStuCerImgURL(String stuCerImgURL) {
        spUtil.setString("stu_cer_img_url", stuCerImgURL);
    }

    public static String getNickName() {
        return spUtil.getString("nick_name");
    }

    public static void setNickName(String nickName) {
        spUtil.setString("nick_name", nickName);
    }

    public static String getUserName() {
        return spUtil.getString("user_name");
    }

    public static void setUserName(String userName) {
        spUtil.setString("user_name", userName);
    }

    public static int getGender() {
        // Uses the one-argument getInt, so an unset gender reads as SPUtil's own default rather
        // than a value chosen here.
        return spUtil.getInt("gender");
    }

    public static void setGender(int gender) {
        spUtil.setInt("gender", gender);
    }

    public static int getUserID() {
        // Reads -1 when the key is absent, so an unsaved ID can be told apart from a stored one.
        return spUtil.getInt("user_id", -1);
    }

    public static void setUserID(int userID) {
        spUtil.setInt("user_id", userID);
    }

    public static String getSchool() {
        return spUtil.getString("school");
    }

    public static void setSchool(String school) {
        spUtil.setString("school", school);
    }

    public static String getDepartment() {
        return spUtil.getString("department");
    }

    public static void setDepartment(String department) {
        spUtil.setString("department", department);
    }

    public static String getStuNum() {
        return spUtil.getString("stu_num");
    }

    public static void setStuNum(String stuNum) {
        spUtil.setString("stu_num", stuNum);
    }

    public static String getIDNum() {
        return spUtil.getString("ID_num");
    }

    public static void setIDNum(String IDNum) {
        spUtil.setString("ID_num", IDNum);
    }

    public static String getMajor() {
        return spUtil.getString("major");
    }

    public static void setMajor(String major) {
        spUtil.setString("major", major);
    }

    public static int getGrade() {
        return spUtil.getInt("grade");
    }

    public static void setGrade(int grade) {
        spUtil.setInt("grade", grade);
    }

    public static int getGradeLen() {
        // Grade and grade length are both filled from the major fields of UserInfo by setUserInfo.
        return spUtil.getInt("grade_len");
    }

    public static void setGradeLen(int gradeLen) {
        spUtil.setInt("grade_len", gradeLen);
    }


    public static int getAuthenticated() {
        // Holds UserInfo.NOT_AUTHENTICATE or UserInfo.PASS_AUTHENTICATE when written by
        // setUserInfo; see how it is derived there.
        return spUtil.getInt("authenticated");
    }

    public static void setAuthenticated(int authenticated) {
        spUtil.setInt("authenticated", authenticated);
    }

    public static String getStudentCardLocalUrl() {
        // setUserInfo never writes this key, so it changes only through direct
        // setStudentCardLocalUrl calls.
        return spUtil.getString("student_card_local_url");
    }

    public static void setStudentCardLocalUrl(String cardLocalUrl) {
        spUtil.setString("student_card_local_url", cardLocalUrl);
    }

    public static String getUnionStuNum() {
        // Filled by setApplyStatusInfo from the apply status, not from the profile.
        return spUtil.getString("union_stu_num");
    }

    public static void setUnionStuNum(String unionStuNum) {
        spUtil.setString("union_stu_num", unionStuNum);
    }

    public static String getUnionClass() {
        return spUtil.getString("union_class");
    }

    public static void setUnionClass(String unionClass) {
        spUtil.setString("union_class", unionClass);
    }

    public static int getPayStage() {
        // Defaults to 0 when no apply status has been stored.
        return spUtil.getInt("pay_stage", 0);
    }

    public static void setPayStage(int payStage) {
        spUtil.setInt("pay_stage", payStage);
    }

    public static String getProvice() {
        return spUtil.getString("province");
    }

    public static void setProvice(String province) {
        spUtil.setString("province", province);
    }

    public static String getCity() {
        // setUserInfo fills this from UserInfo's county value, not from a city field.
        return spUtil.getString("city");
    }

    public static void setCity(String city) {
        spUtil.setString("city", city);
    }

    public static String getNation() {
        return spUtil.getString("nation");
    }

    public static void setNation(String nation) {
        spUtil.setString("nation", nation);
    }

    public static String getPolitics() {
        return spUtil.getString("politics");
    }

    public static void setPolitics(String politics) {
        spUtil.setString("politics", politics);
    }

    public static String getContactNum() {
        return spUtil.getString("contact_num");
    }

    public static void setContactNum(String contactNum) {
        spUtil.setString("contact_num", contactNum);
    }

    public static String getLanguageLevel() {
        return spUtil.getString("language_level");
    }

    public static void setLanguageLevel(String languageLevel) {
        spUtil.setString("language_level", languageLevel);
    }

    public static int getFee() {
        return spUtil.getInt("fee");
    }

    public static void setFee(int fee) {
        spUtil.setInt("fee", fee);
    }

    public static int getStuID() {
        // Student record ID, stored under stuID and separate from the account ID kept under
        // user_id.
        return spUtil.getInt("stuID");
    }

    public static void setStuID(int stuID) {
        spUtil.setInt("stuID", stuID);
    }


    public static void setUserType(int userType) {
        spUtil.setInt("userType", userType);
    }

    /**
     * Single-argument read, so an unset type yields SPUtil's default; compare the result with
     * Constants user-type values such as USERTYPE_TEACHER.
     */
    public static int getUserType() {
        return spUtil.getInt("userType");
    }

    public static int getTeacherUserID() {
        // Reads the key userID, which is distinct from user_id read by getUserID; setUserInfo
        // fills both from different UserInfo getters.
        return spUtil.getInt("userID");
    }

    public static void setTeacherUserID(int userID) {
        spUtil.setInt("userID", userID);
    }

    public static int getTeacherID() {
        return spUtil.getInt("teacherID");
    }

    public static void setTeacherID(int teacherID) {
        spUtil.setInt("teacherID", teacherID);
    }

    public static String getTeacherUserName() {
        // Key userName is separate from user_name used by getUserName, so teacher and student
        // names are kept side by side.
        return spUtil.getString("userName");
    }

    public static void setTeacherUserName(String userName) {
        spUtil.setString("userName", userName);
    }

    public static String getTeacherWorkNo() {
        return spUtil.getString("workNo");
    }

    public static void setTeacherWorkNo(String workNo) {
        spUtil.setString("workNo", workNo);
    }

    public static String getTeacherCellphoneNum() {
        return spUtil.getString("cellphoneNum");
    }

    public static void setTeacherCellphoneNum(String cellphoneNum) {
        spUtil.setString("cellphoneNum", cellphoneNum);
    }

    public static String getTeacherIDNumber() {
        return spUtil.getString("IDNumber");
    }

    public static void setTeacherIDNumber(String IDNumber) {
        spUtil.setString("IDNumber", IDNumber);
    }

    public static String getTeacherSchoolName() {
        return spUtil.getString("schoolName");
    }

    public static void setTeacherSchoolName(String schoolName) {
        spUtil.setString("schoolName", schoolName);
    }

    public static String getTeacherAcademy() {
        return spUtil.getString("academy");
    }

    public static void setTeacherAcademy(String academy) {
        spUtil.setString("academy", academy);
    }

    public static String getTeacherProfTitle() {
        return spUtil.getString("profTitle");
    }

    public static void setTeacherProfTitle(String profTitle) {
        spUtil.setString("profTitle", profTitle);
    }

    public static String getTeacherHeadImgURL() {
        // Key headImgURL is separate from head_img_url, the avatar key written from the general
        // profile.
        return spUtil.getString("headImgURL");
    }

    public static void setTeacherHeadImgURL(String headImgURL) {
        spUtil.setString("headImgURL", headImgURL);
    }

    public static int getTeacherSex() {
        return spUtil.getInt("sex");
    }

    public static void setTeacherSex(int sex) {
        spUtil.setInt("sex", sex);
    }


    /**
     * Writes each profile field from data one key at a time, overwriting earlier values; the
     * teacher fields are written whatever the user type, so for a student they take whatever
     * UserInfo holds for them.
     */
    public static void setUserInfo(UserInfo data) {
        setHeadImgURL(data.getHeadImgURL());
        setStuCerImgURL(data.getStuCerImgURL());
        setNickName(data.getNickname());
        setUserName(data.getUserName());
        setGender(data.getGender());
        setSchool(data.getSchool());
        setMajor(data.getMajor());
        // USERTYPE_REGISTER maps to NOT_AUTHENTICATE and every other type to PASS_AUTHENTICATE; a
        // teacher account, for example, stores PASS_AUTHENTICATE.
        setAuthenticated(data.getUserType()==Constants.USERTYPE_REGISTER? UserInfo.NOT_AUTHENTICATE : UserInfo.PASS_AUTHENTICATE);
        setIDNum(data.getIDNumber());
        setUserID(data.getUserID());
        // Student and register accounts store their own phone number and teachers their cellphone
        // number; for any other user type phone_num is not written and keeps its previous value.
        if(data.getUserType()==Constants.USERTYPE_STUDENT||data.getUserType()==Constants.USERTYPE_REGISTER){
            setPhoneNum(data.getPhoneNum());
        }else if(data.getUserType()==Constants.USERTYPE_TEACHER){
            setPhoneNum(data.getTeacherCellphoneNum());
        }

        // The general department key takes the academy value from the profile.
        setDepartment(data.getAcademy());
        setStuNum(data.getMajorStuNo());
        setGrade(data.getMajorGra());
        setGradeLen(data.getMajorEduLen());
        setProvice(data.getProvince());
        setCity(data.getCounty());
        setNation(data.getNation());
        setPolitics(data.getPoliticsStatus());
        setContactNum(data.getContactNum());
        setLanguageLevel(data.getLanguageLevel());
        setFee(data.getFee());
        setStuID(data.getStudentID());
        setUserType(data.getUserType());
        setTeacherAcademy(data.getTeacherAcademy());
        setTeacherCellphoneNum(data.getTeacherCellphoneNum());
        setTeacherHeadImgURL(data.getTeacherHeadImgURL());
        setTeacherID(data.getTeacherID());
        setTeacherProfTitle(data.getTeacherProfTitle());
        setTeacherIDNumber(data.getTeacherIDNumber());
        setTeacherSchoolName(data.getTeacherSchoolName());
        setTeacherSex(data.getTeacherSex());
        setTeacherUserName(data.getTeacherUserName());
        setTeacherUserID(data.getTeacherUserID());
        setTeacherWorkNo(data.getTeacherWorkNo());
    }

    /**
     * Writes only class name, union student number and payment stage, leaving the profile stored
     * by setUserInfo unchanged.
     */
    public static void setApplyStatusInfo(ApplyStatusInfo data) {
        setUnionClass(data.getClaName());
        setUnionStuNum(data.getSchUnionStuNo());
        setPayStage(data.getStage());
    }


    public static void cleanUserInfo() {
        // Clears only the user_info store; the settings kept by ConfigInfoPrefs, such as login
        // status, are in a separately named store and are not affected.
        spUtil.clear();
    }
}
