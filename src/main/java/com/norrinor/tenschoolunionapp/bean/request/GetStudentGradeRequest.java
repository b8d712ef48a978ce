/*
 * Filters for a paged grade query of one student, set through chained setters that each return
 * this; the class offers no getters.
 */
package com.norrinor.tenschoolunionapp.bean.request;

/**
 * 学生成绩查询
 */
public class GetStudentGradeRequest {

    private int studentId;    //学生ID
    private String chosen;    //学期，例如2017_1
    private String keyword;    //课程名关键字
    /**
     * page and pageSize stay 0, and chosen and keyword stay null, when their setters are never
     * called.
     */
    private int page;    //第 page 页
    private int pageSize;    //每页 pageSize 条数据

    public GetStudentGradeRequest setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public GetStudentGradeRequest setChosen(String chosen) {
        this.chosen = chosen;
        return this;
    }

    public GetStudentGradeRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public GetStudentGradeRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public GetStudentGradeRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
