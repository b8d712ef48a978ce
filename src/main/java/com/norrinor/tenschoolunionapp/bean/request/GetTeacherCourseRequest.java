/*
 * Holds the filter and paging values for a teacher's course query. Every setter returns the same
 * instance, so a request can be built in one chained expression. Three of the String fields use
 * the empty string to mean the filter is skipped, and the int fields keep Java's default of 0
 * until they are set.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class GetTeacherCourseRequest {

    private int teacherID;          //教师ID
    /**
     * This is kept as a String rather than an int so that the empty string can stand for no
     * filter, alongside the "0" and "1" states.
     */
    private String lessonStatus;    //课程状态 0-未提交成绩；1-已提交成绩；空字符串-忽略此过滤条件
    private int page;               //第 page 页
    private int pageSize;           //每页 pageSize 条数据
    private String schoolYear;      //学年 格式XXXX-XXXX，例如"2016-2017"  空字符串为忽略该过滤条件
    private String courseName;      //课程名称 空字符串为忽略
    private String professionName;  //专业名称 空字符串为忽略

    public String getLessonStatus() {
        return lessonStatus;
    }

    public GetTeacherCourseRequest setLessonStatus(String lessonStatus) {
        this.lessonStatus = lessonStatus;
        return this;
    }

    public int getPage() {
        return page;
    }

    public GetTeacherCourseRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GetTeacherCourseRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getTeacherID() {
        return teacherID;
    }

    public GetTeacherCourseRequest setTeacherID(int teacherID) {
        this.teacherID = teacherID;
        return this;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public GetTeacherCourseRequest setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public GetTeacherCourseRequest setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public String getProfessionName() {
        return professionName;
    }

    public GetTeacherCourseRequest setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }

    /**
     * The int fields stay at 0 and the String filters stay at null, not at the empty string.
     * Callers who want a filter ignored, as the field comments describe, must set "" themselves.
     */
    public GetTeacherCourseRequest() {

    }
}
