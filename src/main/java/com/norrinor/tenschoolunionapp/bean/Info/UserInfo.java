/*
 * Holds one user's profile in a single mutable object, whether the user has a student, teacher or
 * leader ID. Student and general fields sit beside getTeacher/setTeacher accessors. Some of these
 * share fields with the general ones (userID, userName, IDNumber, academy), while others use their
 * own (cellphoneNum, headImageUrl, sex, schoolName, workNo, profTitle). getUserType does not just
 * return a stored type: it recomputes it from which of studentID, teacherID and leaderID is
 * non-zero, so set those IDs before asking for the type.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class UserInfo {

    /**
     * Named int codes for gender and for authentication state. setGender and setIsAuthenticated
     * store any int as given and never compare it with these constants, so callers choose the
     * value.
     */
    public static final int GENDER_MAN = 0;
    public static final int GENDER_WOMEN = 1;
    public static final int PASS_AUTHENTICATE = 1;
    public static final int NOT_PASS_AUTHENTICATE = 2;
    public static final int NOT_AUTHENTICATE = 3;
    public static final int IN_AUTHENTICATE = 4;

    private int userID; // 用户ID
    private String userName; // 当前用户名
    private int fee;
    private int userType;
    private String IDNumber; // 用户的身份证号
    private int studentID; // 学生ID
    private String phoneNum; // 手机号
    private int gender; // 性别
    private String school; // 学校
    private String province;
    private String county;
    private String nation;
    private String politicsStatus;
    private String contactNum;

    private String languageLevel;
    private String major; // 专业名称
    private String academy; // 学院名称
    private String majorStuNo; // 当前学校的学号
    private String headImgURL; // 头像图片的地址
    private String stuCerImgURL; // 学生证图片的地址
    private int isAuthenticated; // 是否已经认证
    private int majorGra;

    /**
     * leaderID is the third ID getUserType checks, after studentID and teacherID.
     */
    public int getLeaderID() {
        return leaderID;
    }

    public UserInfo setLeaderID(int leaderID) {
        this.leaderID = leaderID;
        return this;
    }

    private int leaderID; // 领导ID

    /**
     * The value stored here lasts only until the next getUserType call, which overwrites userType
     * from the ID fields.
     */
    public UserInfo setUserType(int userType) {
        this.userType = userType;
        return this;
    }

    /**
     * Picks the type from the first non-zero ID in a fixed order: studentID gives 2, then
     * teacherID gives 4, then leaderID gives 3, and 1 if all three are 0. The result is also
     * written back into userType. Example: studentID 0, teacherID 17 and leaderID 5 yield 4,
     * because teacherID is checked before leaderID.
     */
    public int getUserType() {
        if (studentID != 0) {
            userType = 2;
        } else if (teacherID != 0) {
            userType = 4;
        } else if(leaderID != 0){
            userType = 3;
        }else{
            userType = 1;
        }
        return userType;
    }

    public int getFee() {
        return fee;
    }

    public UserInfo setFee(int fee) {
        this.fee = fee;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public UserInfo setProvince(String province) {
        this.province = province;
        return this;

    }

    public String getCounty() {
        return county;
    }

    public UserInfo setCounty(String county) {
        this.county = county;
        return this;
    }

    public String getNation() {
        return nation;
    }

    public UserInfo setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public String getPoliticsStatus() {
        return politicsStatus;
    }

    public UserInfo setPoliticsStatus(String politicsStatus) {
        this.politicsStatus = politicsStatus;
        return this;
    }

    public String getContactNum() {
        return contactNum;
    }

    public UserInfo setContactNum(String contactNum) {
        this.contactNum = contactNum;
        return this;
    }

    public int getUserID() {
        return userID;
    }

    public UserInfo setUserID(int userID) {
        this.userID = userID;
        return this;
    }


    public String getLanguageLevel() {
        return languageLevel;
    }

    public UserInfo setLanguageLevel(String languageLevel) {
        this.languageLevel = languageLevel;
        return this;
    }

    public int getMajorGra() {
        return majorGra;
    }

    /**
     * Unlike most setters in this class, this one and setMajorEduLen return void, so they end a
     * setter chain rather than continue it.
     */
    public void setMajorGra(int majorGra) {
        this.majorGra = majorGra;
    }

    public int getMajorEduLen() {
        return majorEduLen;
    }

    public void setMajorEduLen(int majorEduLen) {
        this.majorEduLen = majorEduLen;
    }

    private int majorEduLen;

    public int getIsAuthenticated() {
        return isAuthenticated;
    }

    public UserInfo setIsAuthenticated(int isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
        return this;
    }

    public String getHeadImgURL() {
        return headImgURL;
    }

    public UserInfo setHeadImgURL(String headImgURL) {
        this.headImgURL = headImgURL;
        return this;
    }

    public String getStuCerImgURL() {
        return stuCerImgURL;
    }

    public UserInfo setStuCerImgURL(String stuCerImgURL) {
        this.stuCerImgURL = stuCerImgURL;
        return this;
    }

    public String getNickname() {
        return nickName;
    }

    public UserInfo setNickname(String nickName) {
        this.nickName = nickName;
        return this;
    }

    private String nickName;

    public String getUserName() {
        return userName;
    }

    public UserInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public int getGender() {
        return gender;
    }

    public UserInfo setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public String getSchool() {
        return school;
    }

    public UserInfo setSchool(String school) {
        this.school = school;
        return this;
    }

    public String getMajor() {
        return major;
    }

    public UserInfo setMajor(String major) {
        this.major = major;
        return this;
    }

    public String getAcademy() {
        return academy;
    }

    public UserInfo setAcademy(String academy) {
        this.academy = academy;
        return this;
    }

    public String getMajorStuNo() {
        return majorStuNo;
    }

    public UserInfo setMajorStuNo(String majorStuNo) {
        this.majorStuNo = majorStuNo;
        return this;
    }

    public int getStudentID() {
        return studentID;
    }

    /**
     * Any non-zero studentID makes getUserType return 2, whatever teacherID and leaderID hold.
     */
    public UserInfo setStudentID(int studentID) {
        this.studentID = studentID;
        return this;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public UserInfo setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
        return this;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public UserInfo setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    /**
     * Reads and writes the same userID as getUserID and setUserID, so a teacher user ID replaces
     * any user ID already stored.
     */
    public int getTeacherUserID() {
        return userID;
    }

    public UserInfo setTeacherUserID(int userID) {
        this.userID = userID;
        return this;
    }

    /**
     * Shares userName with getUserName and setUserName.
     */
    public String getTeacherUserName() {
        return userName;
    }

    public UserInfo setTeacherUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * Shares IDNumber with the general ID-number accessors.
     */
    public String getTeacherIDNumber() {
        return IDNumber;
    }

    public UserInfo setTeacherIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
        return this;
    }

    /**
     * Uses cellphoneNum, which is separate from phoneNum, so getPhoneNum does not see a number set
     * here, and the reverse also holds.
     */
    public String getTeacherCellphoneNum() {
        return cellphoneNum;
    }

    public UserInfo setTeacherCellphoneNum(String cellphoneNum) {
        this.cellphoneNum = cellphoneNum;
        return this;
    }

    private String cellphoneNum; // 手机号

    public int getTeacherID() {
        return teacherID;
    }

    /**
     * A non-zero teacherID makes getUserType return 4 only while studentID is 0.
     */
    public UserInfo setTeacherID(int teacherID) {
        this.teacherID = teacherID;
        return this;
    }

    private int teacherID;
    
    /**
     * Uses headImageUrl, which is separate from headImgURL, so the two avatar addresses are stored
     * apart.
     */
    public String getTeacherHeadImgURL() {
        return headImageUrl;
    }

    public UserInfo setTeacherHeadImgURL(String headImgURL) {
        this.headImageUrl = headImgURL;
        return this;
    }
    private String headImageUrl; // 头像图片的地址

    /**
     * sex is kept apart from gender, so setting one leaves the other unchanged.
     */
    public int getTeacherSex() {
        return sex;
    }

    public UserInfo setTeacherSex(int sex) {
        this.sex = sex;
        return this;
    }
    
    private int sex; // 性别

    /**
     * schoolName is separate from school, so getSchool does not return a name set here.
     */
    public String getTeacherSchoolName() {
        return schoolName;
    }

    public UserInfo setTeacherSchoolName(String schoolName) {
        this.schoolName = schoolName;
        return this;
    }
    
    private String schoolName; // 学校名称

    /**
     * Shares academy with getAcademy and setAcademy, so either setter replaces the other's value.
     */
    public String getTeacherAcademy() {
        return academy;
    }

    public UserInfo setTeacherAcademy(String academy) {
        this.academy = academy;
        return this;
    }

    public String getTeacherWorkNo() {
        return workNo;
    }

    public UserInfo setTeacherWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public String getTeacherProfTitle() {
        return profTitle;
    }

    public UserInfo setTeacherProfTitle(String profTitle) {
        this.profTitle = profTitle;
        return this;
    }

    private String workNo; // 工号
    private String profTitle; // 专业职称
}
