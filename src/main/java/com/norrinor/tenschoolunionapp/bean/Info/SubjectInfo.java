/*
 * Pairs a subject id with its type string; setters return this, so new
 * SubjectInfo().setSubjectID(1).setSubjectType(t) builds one in a single expression.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * @desc 学科信息
 */
public class SubjectInfo {

    public int getSubjectID() {
        return subjectID;
    }

    public SubjectInfo setSubjectID(int subjectID) {
        this.subjectID = subjectID;
        return this;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public SubjectInfo setSubjectType(String subjectType) {
        this.subjectType = subjectType;
        return this;
    }

    private int subjectID;//学科id
    private String subjectType;//学科类型

}
