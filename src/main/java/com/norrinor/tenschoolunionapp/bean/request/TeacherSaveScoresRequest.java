/*
 * Carries one batch of scores for one lesson: the lesson number, which score column is being
 * updated, a list of student IDs and five score-list Strings. The score lists run in the same
 * order as the students. Only the list named by scoreType is expected to hold values, and the
 * other lists are sent as empty strings. Every setter returns this, so the whole batch can be
 * built in one chained expression.
 */
package com.norrinor.tenschoolunionapp.bean.request;

public class TeacherSaveScoresRequest {

    /*
* 	存储某一科目的学生分数信息。
{
    "leHeadNo": "test_lesson_head_no_01",
    "scoreType":	用于标志是更新“平时成绩一”、“平时成绩二”、“平时成绩三”、“期末成绩”、“总评成绩”。
	数据格式为：“usual1”、“usual2”、“usual3”、“exam”、“total”。各项分别对应
	 "usualScore1List": "5,6,7,8,9", 	整型字符串， 0 -100 范围，下同。平时成绩一的学生分数列表
	 "usualScore2List": "5,6,7,8,9",	整型字符串，	平时成绩二的学生分数列表
	 "usualScore3List": "5,6,7,8,9",	整型字符串，	平时成绩三的学生分数列表
	 "examScoreList": "5,6,7,8,9",		整型字符串，	期末成绩的学生分数列表
	 "totalScoreList": "5,6,7,8,9",	整型字符串，	总评成绩的学生分数列表
}
注意，每个成绩字符串的数量，以及成绩对应的学生关系，应该与请求成绩老师的学生列表一致。
}
比如,当前的任课编号为 CSE101，该门课程下共有5名学生，那么
    "studentIDList": "student_id_01、student_id_02、student_id_03、student_id_04、student_id_05"
当前的更新项为 “平时成绩二”
    "scoreType": "usual2"

则，各成绩列表应为如下格式
	 "usualScore1List": "",
	 "usualScore2List": "5,6,7,8,9",
	 "usualScore3List": "",
	 "examScoreList":   "",
	 "totalScoreList":  ""
*/
    private String leHeadNo;            //任课编号
    /**
     * Stored as given. This class does not check that the value names the one list that is
     * actually filled.
     */
    private String scoreType;           //更新项目
    /**
     * Example: stuIDList holds five IDs and scoreType is "usual2". Then a usualScore2List of
     * "5,6,7,8,9" gives the second student 6 and the fifth student 9, while the other four lists
     * stay empty.
     */
    private String stuIDList;           //学生 ID 列表
    private String usualScore1List;     //平时成绩一的学生分数列表
    private String usualScore2List;     //平时成绩二的学生分数列表
    private String usualScore3List;     //平时成绩三的学生分数列表
    private String examScoreList;       //期末成绩的学生分数列表
    private String totalScoreList;      //总评成绩的学生成绩列表
    private int userID;                 //登陆老师user的ID

    public int getUserID() {
        return userID;
    }

    public TeacherSaveScoresRequest setUserID(int userID) {
        this.userID = userID;
        return this;
    }

    public String getLeHeadNo() {
        return leHeadNo;
    }

    public TeacherSaveScoresRequest setLeHeadNo(String leHeadNo) {
        this.leHeadNo = leHeadNo;
        return this;
    }

    public String getScoreType() {
        return scoreType;
    }

    public TeacherSaveScoresRequest setScoreType(String scoreType) {
        this.scoreType = scoreType;
        return this;
    }

    /**
     * The score lists are matched to students only by position, so the number and order of IDs
     * here must match the active list.
     */
    public String getStuIDList() {
        return stuIDList;
    }

    public TeacherSaveScoresRequest setStuIDList(String stuIDList) {
        this.stuIDList = stuIDList;
        return this;
    }

    public String getUsualScore1List() {
        return usualScore1List;
    }

    public TeacherSaveScoresRequest setUsualScore1List(String usualScore1List) {
        this.usualScore1List = usualScore1List;
        return this;
    }

    public String getUsualScore2List() {
        return usualScore2List;
    }

    public TeacherSaveScoresRequest setUsualScore2List(String usualScore2List) {
        this.usualScore2List = usualScore2List;
        return this;
    }

    public String getUsualScore3List() {
        return usualScore3List;
    }

    public TeacherSaveScoresRequest setUsualScore3List(String usualScore3List) {
        this.usualScore3List = usualScore3List;
        return this;
    }

    public String getExamScoreList() {
        return examScoreList;
    }

    public TeacherSaveScoresRequest setExamScoreList(String examScoreList) {
        this.examScoreList = examScoreList;
        return this;
    }

    public String getTotalScoreList() {
        return totalScoreList;
    }

    public TeacherSaveScoresRequest setTotalScoreList(String totalScoreList) {
        this.totalScoreList = totalScoreList;
        return this;
    }
}
