/*
 * Mutable holder for one student's score line in a teacher's course: an exam score, three usual
 * scores and a total score as floats, a retake fee, major and minor student numbers, school,
 * academy and profession names, a score type and a study type. Setters return this for chaining.
 * The class performs no calculation: totalScore is whatever the setter was given and is never
 * derived from examScore or the usual scores, so code that edits a component score must also set
 * the total itself.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * @desc 教师的成绩详细信息
 */
public class TeacherGradeDetailInfo {

    /**
     * Scores are floats, so half marks such as 87.5 are kept; a never-set score reads 0.0, which
     * cannot be told apart from a real zero.
     */
    public float getExamScore() {
        return examScore;
    }

    public TeacherGradeDetailInfo setExamScore(float examScore) {
        this.examScore = examScore;
        return this;
    }

    public String getLeHeadNo() {
        return leHeadNo;
    }

    public TeacherGradeDetailInfo setLeHeadNo(String leHeadNo) {
        this.leHeadNo = leHeadNo;
        return this;
    }

    public String getMajorAcademyName() {
        return majorAcademyName;
    }

    public TeacherGradeDetailInfo setMajorAcademyName(String majorAcademyName) {
        this.majorAcademyName = majorAcademyName;
        return this;
    }

    public String getMajorProfessionName() {
        return majorProfessionName;
    }

    public TeacherGradeDetailInfo setMajorProfessionName(String majorProfessionName) {
        this.majorProfessionName = majorProfessionName;
        return this;
    }

    public String getMajorSchoolName() {
        return majorSchoolName;
    }

    public TeacherGradeDetailInfo setMajorSchoolName(String majorSchoolName) {
        this.majorSchoolName = majorSchoolName;
        return this;
    }

    public String getMajorStuNo() {
        return majorStuNo;
    }

    public TeacherGradeDetailInfo setMajorStuNo(String majorStuNo) {
        this.majorStuNo = majorStuNo;
        return this;
    }

    public String getMinorStuNo() {
        return minorStuNo;
    }

    public TeacherGradeDetailInfo setMinorStuNo(String minorStuNo) {
        this.minorStuNo = minorStuNo;
        return this;
    }

    public float getReLearnFee() {
        return reLearnFee;
    }

    public TeacherGradeDetailInfo setReLearnFee(float reLearnFee) {
        this.reLearnFee = reLearnFee;
        return this;
    }

    /**
     * scoreType accepts any int; only the four codes in the field comment are described, so a
     * switch on it needs a default branch.
     */
    public int getScoreType() {
        return scoreType;
    }

    public TeacherGradeDetailInfo setScoreType(int scoreType) {
        this.scoreType = scoreType;
        return this;
    }

    /**
     * studentID is an int here but a String in SeeChangeGradeInfo, so matching records across the
     * two needs a conversion.
     */
    public int getStudentID() {
        return studentID;
    }

    public TeacherGradeDetailInfo setStudentID(int studentID) {
        this.studentID = studentID;
        return this;
    }

    public String getStudentName() {
        return studentName;
    }

    public TeacherGradeDetailInfo setStudentName(String studentName) {
        this.studentName = studentName;
        return this;
    }

    public int getStudyType() {
        return studyType;
    }

    public TeacherGradeDetailInfo setStudyType(int studyType) {
        this.studyType = studyType;
        return this;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public TeacherGradeDetailInfo setTotalScore(float totalScore) {
        this.totalScore = totalScore;
        return this;
    }

    public float getUsualScore1() {
        return usualScore1;
    }

    public TeacherGradeDetailInfo setUsualScore1(float usualScore1) {
        this.usualScore1 = usualScore1;
        return this;
    }

    public float getUsualScore2() {
        return usualScore2;
    }

    public TeacherGradeDetailInfo setUsualScore2(float usualScore2) {
        this.usualScore2 = usualScore2;
        return this;
    }

    public float getUsualScore3() {
        return usualScore3;
    }

    public TeacherGradeDetailInfo setUsualScore3(float usualScore3) {
        this.usualScore3 = usualScore3;
        return this;
    }

    /**
     * Fields are private and declared after the accessors; every float starts at 0.0, every int at
     * 0 and every string at null.
     */
    private float examScore;//考试分
    private String leHeadNo;//课程编号
    private String majorAcademyName;//主修学生学院名称
    private String majorProfessionName;//主修学生专业名称
    private String majorSchoolName;//主修学生学校名称
    private String majorStuNo;//主修学号
    private String minorStuNo;//辅修学号
    private float reLearnFee;//重修费，需要审核，可以为0
    private int scoreType;//成绩属性，0：正常，1：正常待审核，2：重修待审核，3：补考待审核
    private int studentID;//学生ID
    private String studentName;//学生姓名
    private int studyType;//学习类型，0：主修，1：辅修
    private float totalScore;//总成绩
    private float usualScore1;//平时分1
    private float usualScore2;//平时分2
    private float usualScore3;//平时分3
}
