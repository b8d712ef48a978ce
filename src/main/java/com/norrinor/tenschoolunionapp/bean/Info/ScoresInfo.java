/*
 * Mutable holder for one course score row (term, course, credits, teacher, score and major) whose
 * setters return this, so a row can be filled in one chained expression.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * @desc 成绩信息
 */
public class ScoresInfo {

    public String getSemester() {
        return semester;
    }

    public ScoresInfo setSemester(String semester) {
        this.semester = semester;
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public ScoresInfo setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public int getCredits() {
        return credits;
    }

    public ScoresInfo setCredits(int credits) {
        this.credits = credits;
        return this;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public ScoresInfo setTeacherName(String teacherName) {
        this.teacherName = teacherName;
        return this;
    }

    public int getGrades() {
        return grades;
    }

    public ScoresInfo setGrades(int grades) {
        this.grades = grades;
        return this;
    }

    public String getMajor() {
        return major;
    }

    public ScoresInfo setMajor(String major) {
        this.major = major;
        return this;
    }

    /**
     * Fields are declared after their accessors; each starts at null or 0 until set.
     */
    private String semester;//学期
    private String courseName;//课程名称
    private int credits;//学分
    private String teacherName;//教师
    /**
     * Stored as an int, so a fractional score such as 85.5 cannot be held here, unlike the float
     * scores in TeacherGradeDetailInfo.
     */
    private int grades;//成绩
    private String major;//专业

}
