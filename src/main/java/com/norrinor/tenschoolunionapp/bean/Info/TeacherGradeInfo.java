/*
 * Holds one course offering as a teacher sees it: where and when it runs, its course number and
 * name, credit and hours, the academy, major, grade and class that own it, how many students chose
 * it, and the weights of the final exam and three regular assessments. It is a plain mutable
 * holder with no logic of its own. Every setter returns void, so values cannot be set in one
 * chained expression. Until a field is set it holds the Java default, 0 or null.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class TeacherGradeInfo {

    private String classLocation; // 开课地点
    /**
     * The exam weight and the three usual-assessment weights are four independent ints. Nothing
     * here checks that they add up to a total or stay in a range, so code that combines scores
     * with them must do its own checks.
     */
    private int examRatio; // 期末考试权重
    private String classTime; // 开课时间
    private String lessonHeadNo; // 课程号
    /**
     * A status code with no named constants; the setter stores whatever int it is given.
     */
    private int lessonStatus;
    private int number; // 选课人数
    private int usual1Ratio; // 平时考核1的权重
    /**
     * Credit is a float, so a fractional credit such as 1.5 fits, while courseCredHour below holds
     * whole ints only.
     */
    private float courseCredit; //课程学分
    private int usual2Ratio; // 平时考核2的权重
    private int courseCredHour; // 课程学时
    private String academyName; // 学院的名称
    private int usual3Ratio; // 平时考核3的权重
    /**
     * The grade is kept as text, not a number, so any ordering or comparison of grades is done on
     * strings.
     */
    private String grade; // 年级
    private String professionName; // 专业名称
    private String courseName; //课程名称
    private String openClassName; // 开课班级名称

    public String getClassLocation() {
        return classLocation;
    }

    public void setClassLocation(String classLocation) {
        this.classLocation = classLocation;
    }

    public int getExamRatio() {
        return examRatio;
    }

    public void setExamRatio(int examRatio) {
        this.examRatio = examRatio;
    }

    public String getClassTime() {
        return classTime;
    }

    public void setClassTime(String classTime) {
        this.classTime = classTime;
    }

    public String getLessonHeadNo() {
        return lessonHeadNo;
    }

    public void setLessonHeadNo(String lessonHeadNo) {
        this.lessonHeadNo = lessonHeadNo;
    }

    public int getLessonStatus() {
        return lessonStatus;
    }

    public void setLessonStatus(int lessonStatus) {
        this.lessonStatus = lessonStatus;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getUsual1Ratio() {
        return usual1Ratio;
    }

    public void setUsual1Ratio(int usual1Ratio) {
        this.usual1Ratio = usual1Ratio;
    }

    public float getCourseCredit() {
        return courseCredit;
    }

    public void setCourseCredit(float courseCredit) {
        this.courseCredit = courseCredit;
    }

    public int getUsual2Ratio() {
        return usual2Ratio;
    }

    public void setUsual2Ratio(int usual2Ratio) {
        this.usual2Ratio = usual2Ratio;
    }

    public int getCourseCredHour() {
        return courseCredHour;
    }

    public void setCourseCredHour(int courseCredHour) {
        this.courseCredHour = courseCredHour;
    }

    public String getAcademyName() {
        return academyName;
    }

    public void setAcademyName(String academyName) {
        this.academyName = academyName;
    }

    public int getUsual3Ratio() {
        return usual3Ratio;
    }

    public void setUsual3Ratio(int usual3Ratio) {
        this.usual3Ratio = usual3Ratio;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getProfessionName() {
        return professionName;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getOpenClassName() {
        return openClassName;
    }

    public void setOpenClassName(String openClassName) {
        this.openClassName = openClassName;
    }
}
