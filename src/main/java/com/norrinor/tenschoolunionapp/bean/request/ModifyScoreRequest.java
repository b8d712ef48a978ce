/*
 * Filters for a teacher's paged query of score-change requests, set through setters that each
 * return this so the calls can be chained.
 */
package com.norrinor.tenschoolunionapp.bean.request;

/**
 * 教师的成绩修改申请查询
 */
public class ModifyScoreRequest {

    private int teacherID;    //教师ID
    private String chosen;    //学期，例如2017_1
    /**
     * A field whose setter is never called stays null, which is not the empty string that means
     * the filter is ignored; a caller that wants a filter off has to pass "" explicitly.
     */
    private String courseName;    //课程名称 空字符串为忽略
    private String checkStatus;    //审核状态 空字符串为忽略
    private int page;    //第 page 页
    private int pageSize;    //每页 pageSize 条数据

    public ModifyScoreRequest setTeacherID(int teacherID) {
        this.teacherID = teacherID;
        return this;
    }

    public ModifyScoreRequest setChosen(String chosen) {
        this.chosen = chosen;
        return this;
    }

    public ModifyScoreRequest setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public ModifyScoreRequest setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    public ModifyScoreRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public ModifyScoreRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
