/*
 * Data holder for one course in a scheme: name, term, hours, credit and course type. Setters
 * return this for chaining, and toString prints every field for debugging.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

public class LessonInfo {

    /**
     * 课程名
     */
    private String courseName;

    /**
     * 开课学期
     */
    private int term;

    /**
     * 课时
     */
    private int courseHour;

    /**
     * 学分
     */
    private float courseCredit;

    /**
     * 课程性质 - 主修/辅修
     */
    private String courseType;

    public LessonInfo() {

    }

    public String getCourseName() {
        return courseName;
    }

    public LessonInfo setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public int getTerm() {
        return term;
    }

    public LessonInfo setTerm(int term) {
        this.term = term;
        return this;
    }

    public int getCourseHour() {
        return courseHour;
    }

    public LessonInfo setCourseHour(int courseHour) {
        this.courseHour = courseHour;
        return this;
    }

    public float getCourseCredit() {
        return courseCredit;
    }

    /**
     * Takes an int that is widened to float on assignment, so only whole credits can be set this
     * way.
     */
    public LessonInfo setCourseCredit(int courseCredit) {
        this.courseCredit = courseCredit;
        return this;
    }

    public String getCourseType() {
        return courseType;
    }

    public LessonInfo setCourseType(String courseType) {
        this.courseType = courseType;
        return this;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, for example
        // LessonInfo{courseName='Math', term=1, courseHour=48, courseCredit=3.0,
        // courseType='major'}.
        return "LessonInfo{" +
                "courseName='" + courseName + '\'' +
                ", term=" + term +
                ", courseHour=" + courseHour +
                ", courseCredit=" + courseCredit +
                ", courseType='" + courseType + '\'' +
                '}';
    }
}
