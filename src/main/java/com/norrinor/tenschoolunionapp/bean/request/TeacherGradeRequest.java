/*
 * Filters for a teacher's paged grade-sheet query, built through setters that each return this, so
 * a whole request fits in one chained expression.
 */
package com.norrinor.tenschoolunionapp.bean.request;

/**
 * 教师的成绩单查询
 */
public class TeacherGradeRequest {

    private int teacherID;    //教师ID
    /**
     * For every filter documented as "empty string to ignore", null is a different value: a String
     * field left unset stays null rather than "".
     */
    private String lessonStatus;    //课程状态 空字符串为忽略
    /**
     * page, pageSize and teacherID stay 0 unless their setters are called.
     */
    private int page;    //第 page 页
    private int pageSize;    //每页 pageSize 条数据
    private String schoolYear;    //学年，例如2016-2017 空字符串为忽略
    private String courseName;    //课程名称 空字符串为忽略
    private String professionName;    //专业名称 空字符串为忽略

    public TeacherGradeRequest setTeacherID(int teacherID) {
        this.teacherID = teacherID;
        return this;
    }

    public TeacherGradeRequest setLessonStatus(String lessonStatus) {
        this.lessonStatus = lessonStatus;
        return this;
    }

    public TeacherGradeRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public TeacherGradeRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public TeacherGradeRequest setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
        return this;
    }

    public TeacherGradeRequest setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public TeacherGradeRequest setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }
}
