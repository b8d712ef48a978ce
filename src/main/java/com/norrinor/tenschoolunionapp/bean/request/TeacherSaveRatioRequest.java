/*
 * Holds the weights of the three usual-score parts for one lesson, together with the teacher's
 * user ID, so they can be sent as one unit. Each setter returns this for chaining, and ints left
 * unset read as 0.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class TeacherSaveRatioRequest {
    /*
    示例：
        {
            	"userID":3,
            	"leHeadNo": "test_lesson_head_no_01",
            	"usual1Ratio":30,
            	"usual2Ratio":30,
            	"usual3Ratio":40

        }
    */
    private String leHeadNo;                //任课编号
    /*
	*  整数类型。 0-100
    * */
    private int usual1Ratio;
    /*
	*  整数类型。 0-100
    * */
    private int usual2Ratio;
    /*
	*  整数类型。 0-100
    * */
    private int usual3Ratio;
    private int userID;         //登陆老师的id
    public int getUserID() {
        return userID;
    }

    public TeacherSaveRatioRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public String getLeHeadNo() {
        return leHeadNo;
    }

    public TeacherSaveRatioRequest setLeHeadNo(String leHeadNo) {
        this.leHeadNo = leHeadNo;
        return this;
    }

    public int getUsual1Ratio() {
        return usual1Ratio;
    }

    /**
     * The sample above uses 30, 30 and 40, which add up to 100. The setters store any int as
     * given, so keeping the 0-100 range and any total is up to the caller.
     */
    public TeacherSaveRatioRequest setUsual1Ratio(int usual1Ratio) {
        this.usual1Ratio = usual1Ratio;
        return this;
    }

    public int getUsual2Ratio() {
        return usual2Ratio;
    }

    public TeacherSaveRatioRequest setUsual2Ratio(int usual2Ratio) {
        this.usual2Ratio = usual2Ratio;
        return this;
    }

    public int getUsual3Ratio() {
        return usual3Ratio;
    }

    public TeacherSaveRatioRequest setUsual3Ratio(int usual3Ratio) {
        this.usual3Ratio = usual3Ratio;
        return this;
    }

}
