/*
 * Carries one teacher's request to change a single score for one student in one lesson: which
 * student, which lesson, which kind of score, the new value and the reason. Every setter returns
 * this, so the request can be built in one chained expression. The teacher appears twice, as
 * teacherID and as userID. Both are plain ints that stay 0 if never set, as in the example where
 * they differ (3 and 1).
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class TeacherChangeGradeRequest {

    /*
     授课教师：
     提供要修改的成绩信息。包含如何修改成绩，需要提供的参数有
    {"majorStuNo":”teststudent_01“,"leHeadNo": "test_lesson_head_no_01","teacherID":3,
    "majorSchoolID":1,"applyContent": "test_apply_content01","userID":1,"scoreType":"totalScore”,"modifyScore":"90"}
*/
    private String majorStuNo;                  //学生的学号
    private String leHeadNo;                //任课编号
    private String applyContent;            //申请内容
    private int teacherID;                  //教师ID
    private String MajorSchoolID;
    /*
	* totalScore 总评成绩
	* examScore  期末成绩
	* usualScore1 平时成绩一
	* usualScore2 平时成绩二
	* usualScore3  平时成绩三
    * */
    private String scoreType;
    /*
    * 	申请修改分数。
    * */
    private String modifyScore;
    private int userID;

    public int getUserID() {
        return userID;
    }

    public TeacherChangeGradeRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public String getMajorStuNo() {
        return majorStuNo;
    }

    public TeacherChangeGradeRequest setMajorStuNo(String majorStuNo) {
        this.majorStuNo = majorStuNo;
        return this;
    }

    public String getLeHeadNo() {
        return leHeadNo;
    }

    public TeacherChangeGradeRequest setLeHeadNo(String leHeadNo) {
        this.leHeadNo = leHeadNo;
        return this;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public TeacherChangeGradeRequest setApplyContent(String applyContent) {
        this.applyContent = applyContent;
        return this;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public TeacherChangeGradeRequest setTeacherID(int teacherID) {
        this.teacherID = teacherID;
        return this;
    }

    public String getMajorSchoolID() {
        return MajorSchoolID;
    }

    public TeacherChangeGradeRequest setMajorSchoolID(String majorSchoolID) {
        MajorSchoolID = majorSchoolID;
        return this;
    }

    public String getScoreType() {
        return scoreType;
    }

    /**
     * This should be one of the five names listed above the field, such as totalScore. Any other
     * String is stored as it is.
     */
    public TeacherChangeGradeRequest setScoreType(String scoreType) {
        this.scoreType = scoreType;
        return this;
    }

    public String getModifyScore() {
        return modifyScore;
    }

    /**
     * Takes the new score as text, matching the quoted "90" in the example. Nothing in this class
     * checks that the value is numeric or in range.
     */
    public TeacherChangeGradeRequest setModifyScore(String modifyScore) {
        this.modifyScore = modifyScore;
        return this;
    }
}
