/*
 * Carries the single lesson identifier used to ask for a whole class's scores, set through either
 * constructor or the chaining setter.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class GetWholeClassScoreRequest {

    private String lessonHeadID;    //任课编号

    public GetWholeClassScoreRequest(String lessonHeadID) {
        this.lessonHeadID = lessonHeadID;
    }

    /**
     * lessonHeadID stays null until setLessonHeadID is called.
     */
    public GetWholeClassScoreRequest() {

    }

    public String getLessonHeadID() {
        return lessonHeadID;
    }

    public GetWholeClassScoreRequest setLessonHeadID(String lessonHeadID) {
        this.lessonHeadID = lessonHeadID;
        return this;
    }
}
