/*
 * Mutable holder for one course of a student: name, type, credit hours, a float credit value, exam
 * ratio, term, time, location and a name field, with setters that return this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * The annotation sits before the class Javadoc yet still applies to the whole class, telling IDEs
 * and lint not to warn about accessors that no caller uses.
 */
@SuppressWarnings("unused")
/**
 * @desc 学生课程信息
 */
public class StudentCourseInfo {
    /**
     * Fields are package-private and uninitialised, so ints start at 0, strings at null and
     * courseCredit at 0.0; credit is a float while courseCredHour is an int, so 1.5 credits
     * survive but half hours do not.
     */
    int courseCredHour;
    String courseName;
    String courseType;
    int examRatio;
    String classLocation;
    String name;
    float courseCredit;

    public int getCourseCredHour() {
        return courseCredHour;
    }

    public StudentCourseInfo setCourseCredHour(int courseCredHour) {
        this.courseCredHour = courseCredHour;
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public StudentCourseInfo setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public String getCourseType() {
        return courseType;
    }

    public StudentCourseInfo setCourseType(String courseType) {
        this.courseType = courseType;
        return this;
    }

    public int getExamRatio() {
        return examRatio;
    }

    public StudentCourseInfo setExamRatio(int examRatio) {
        this.examRatio = examRatio;
        return this;
    }

    public String getClassLocation() {
        return classLocation;
    }

    public StudentCourseInfo setClassLocation(String classLocation) {
        this.classLocation = classLocation;
        return this;
    }

    public String getName() {
        return name;
    }

    public StudentCourseInfo setName(String name) {
        this.name = name;
        return this;
    }

    public float getCourseCredit() {
        return courseCredit;
    }

    public StudentCourseInfo setCourseCredit(float courseCredit) {
        this.courseCredit = courseCredit;
        return this;
    }

    public int getTerm() {
        return term;
    }

    public StudentCourseInfo setTerm(int term) {
        this.term = term;
        return this;
    }

    public String getClassTime() {
        return classTime;
    }

    public StudentCourseInfo setClassTime(String classTime) {
        this.classTime = classTime;
        return this;
    }

    /**
     * term and classTime are declared after the accessors but behave like the fields at the top.
     */
    int term;
    String classTime;
}
