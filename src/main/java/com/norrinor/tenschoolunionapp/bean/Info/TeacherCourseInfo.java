/*
 * Mutable holder for one course as seen from the teacher side: course name, lesson head number,
 * credit hours and credit, class name, time, location, grade, academy and profession names, a
 * number field, a lesson status and four int ratios (three usual ratios and an exam ratio). Each
 * setter returns this, so a record can be built in one chained expression. The class stores values
 * only and never relates the ratios to each other or to any score.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * @desc 教师课程信息
 */
public class TeacherCourseInfo {

    /**
     * lessonStatus is a bare int with no constants declared here, and the setter accepts any
     * value; an unset status reads as 0.
     */
    public int getLessonStatus() {
        return lessonStatus;
    }

    public TeacherCourseInfo setLessonStatus(int lessonStatus) {
        this.lessonStatus = lessonStatus;
        return this;
    }

    public int getCourseCredHour() {
        return courseCredHour;
    }

    public TeacherCourseInfo setCourseCredHour(int courseCredHour) {
        this.courseCredHour = courseCredHour;
        return this;
    }

    public String getAcademyName() {
        return academyName;
    }

    public TeacherCourseInfo setAcademyName(String academyName) {
        this.academyName = academyName;
        return this;
    }

    public String getClassLocation() {
        return classLocation;
    }

    public TeacherCourseInfo setClassLocation(String classLocation) {
        this.classLocation = classLocation;
        return this;
    }

    public String getLessonHeadNo() {
        return lessonHeadNo;
    }

    public TeacherCourseInfo setLessonHeadNo(String lessonHeadNo) {
        this.lessonHeadNo = lessonHeadNo;
        return this;
    }

    public String getClassTime() {
        return classTime;
    }

    public TeacherCourseInfo setClassTime(String classTime) {
        this.classTime = classTime;
        return this;
    }

    /**
     * The ratio accessors appear in the order 3, 1, 2, with the exam ratio later; order has no
     * effect, but each usual ratio must be picked by name. Nothing checks that the four ratios add
     * up to any total, so 30, 30, 0, 40 and 50, 50, 50, 50 are stored alike.
     */
    public int getUsual3Ratio() {
        return usual3Ratio;
    }

    public TeacherCourseInfo setUsual3Ratio(int usual3Ratio) {
        this.usual3Ratio = usual3Ratio;
        return this;
    }

    public int getUsual1Ratio() {
        return usual1Ratio;
    }

    public TeacherCourseInfo setUsual1Ratio(int usual1Ratio) {
        this.usual1Ratio = usual1Ratio;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public TeacherCourseInfo setNumber(int number) {
        this.number = number;
        return this;
    }

    /**
     * courseCredit is a float, so a value such as 2.5 is kept, while courseCredHour is an int.
     */
    public float getCourseCredit() {
        return courseCredit;
    }

    public TeacherCourseInfo setCourseCredit(float courseCredit) {
        this.courseCredit = courseCredit;
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public TeacherCourseInfo setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public int getUsual2Ratio() {
        return usual2Ratio;
    }

    public TeacherCourseInfo setUsual2Ratio(int usual2Ratio) {
        this.usual2Ratio = usual2Ratio;
        return this;
    }

    public String getOpenClassName() {
        return openClassName;
    }

    public TeacherCourseInfo setOpenClassName(String openClassName) {
        this.openClassName = openClassName;
        return this;
    }

    public int getExamRatio() {
        return examRatio;
    }

    public TeacherCourseInfo setExamRatio(int examRatio) {
        this.examRatio = examRatio;
        return this;
    }

    public int getGrade() {
        return grade;
    }

    public TeacherCourseInfo setGrade(int grade) {
        this.grade = grade;
        return this;
    }

    public String getProfessionName() {
        return professionName;
    }

    public TeacherCourseInfo setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }

    /**
     * Fields are private and declared after the accessors; uninitialised ints are 0, the float is
     * 0.0 and strings are null.
     */
    private int courseCredHour;
    private String academyName;
    private String classLocation;
    private String lessonHeadNo;
    private String classTime;
    private int usual3Ratio;
    private int usual1Ratio;
    private int usual2Ratio;
    private float courseCredit;
    private int number;
    private String courseName;
    private int examRatio;
    private String openClassName;
    private int grade;
    private String professionName;
    private int lessonStatus;
}
