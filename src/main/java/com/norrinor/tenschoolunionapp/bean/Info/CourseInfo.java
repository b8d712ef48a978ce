/*
 * Value holder for one lesson block of a timetable, filled once through the constructor; it has no
 * setters, and only the name, starting section, span, classroom and colour flag have getters.
 */
package com.norrinor.tenschoolunionapp.bean.Info;

/**
 * 课程表中的一节课：第section节开始，连上sectionSpan节，weekday为星期几（1-7），
 * courseFlag决定课程块的颜色
 */
public class CourseInfo {

    private int id;
    private String courseName;
    private int section;
    /**
     * Number of consecutive sections covered, counting the starting one: section 3 with
     * sectionSpan 2 occupies sections 3 and 4.
     */
    private int sectionSpan;
    private int weekday;
    private String classRoom;
    private int courseFlag;

    public CourseInfo(int id, String courseName, int section, int sectionSpan, int weekday, String classRoom, int courseFlag) {
        this.id = id;
        this.courseName = courseName;
        this.section = section;
        this.sectionSpan = sectionSpan;
        this.weekday = weekday;
        this.classRoom = classRoom;
        this.courseFlag = courseFlag;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getSection() {
        return section;
    }

    public int getSectionSpan() {
        return sectionSpan;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public int getCourseFlag() {
        return courseFlag;
    }
}
