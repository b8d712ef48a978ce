/*
 * Holds a student ID for a term-scores request, set through a chaining setter.
 */
package com.norrinor.tenschoolunionapp.bean.request;

//学期成绩请求参数实体
public class ScoresRequest {
    private int studentId;    //学生ID

    public ScoresRequest setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }
}
