/*
 * Mutable holder for one course grade of a student: course data, term, score type, exam ratio,
 * grade and a total score, with void setters so values are assigned one statement at a time.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * @desc 学生课程成绩信息
 */
public class StudentGradeInfo {
    int courseCredHour;
    String courseName;
    float courseCredit;
    String leHeadNo;
    /**
     * A boxed Float, unlike the primitive floats elsewhere: it starts as null and getTotalScore
     * can return null, so assigning the result to a float throws NullPointerException until a
     * score is set; check for null first.
     */
    Float totalScore;
    int scoreType;
    int term;

    public int getCourseCredHour() {
        return courseCredHour;
    }

    public void setCourseCredHour(int courseCredHour) {
        this.courseCredHour = courseCredHour;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLeHeadNo() {
        return leHeadNo;
    }

    public void setLeHeadNo(String leHeadNo) {
        this.leHeadNo = leHeadNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExamRatio() {
        return examRatio;
    }

    public void setExamRatio(int examRatio) {
        this.examRatio = examRatio;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public float getCourseCredit() {
        return courseCredit;
    }

    public void setCourseCredit(float courseCredit) {
        this.courseCredit = courseCredit;
    }

    public int getScoreType() {
        return scoreType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * These three fields are declared among the accessors yet belong with those at the top,
     * starting at null or 0.
     */
    String name;
    int examRatio;
    int grade;

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }
}
