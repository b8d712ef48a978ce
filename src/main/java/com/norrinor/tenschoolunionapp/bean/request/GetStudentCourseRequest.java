/*
 * Collects the filters for a student's course list: chosen and keyword as text, and page, page
 * size and student ID as ints. The fields have package access, so code in the same package can
 * read them without the getters. Each setter returns this for chaining.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class GetStudentCourseRequest {
    /**
     * chosen is a string rather than a boolean, so whatever text the caller sets is carried
     * unchanged.
     */
    String chosen;
    String keyword;
    int page;
    int pageSize;
    int studentId;

    public String getChosen() {
        return chosen;
    }

    public GetStudentCourseRequest setChosen(String chosen) {
        this.chosen = chosen;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public GetStudentCourseRequest setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public int getPage() {
        return page;
    }

    public GetStudentCourseRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GetStudentCourseRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getStudentId() {
        return studentId;
    }

    public GetStudentCourseRequest setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }
}
