/*
 * Part of the stand-in of the app's backend server: lessons (courses) with their students' scores,
 * the teachers' grade sheets (ratios, save, commit), change-grade applications and the class
 * timetable. Seeded from grades.json. Terms are "YYYY_0" (autumn) and "YYYY_1" (spring) of the
 * school year starting in YYYY; a seeded lesson gives either its term or how many terms before the
 * current one it runs ("termsAgo"). An application's review happens outside the app and is done
 * through /standin/reviewChangeGrade.
 */
package unionserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

class Grades {

    static class Lesson {
        String lessonHeadNo;
        String courseName;
        String courseType;
        int teacherID;
        String teacherName;
        String term;
        Integer termsAgo;
        String openClassName;
        String professionName;
        String academyName;
        int grade;
        float courseCredit;
        int courseCredHour;
        String classTime;
        String classLocation;
        int usual1Ratio;
        int usual2Ratio;
        int usual3Ratio;
        int examRatio;
        /** 1 not submitted, 2 submitted awaiting review, ..., 10 archived (TeacherScoreListAdapter) */
        int lessonStatus;
    }

    static class Enrolment {
        String lessonHeadNo;
        int studentID;
        String minorStuNo;
        int studyType;
        /** 1 normal, 2 retake, 3 second retake, 4 pass retake (StudentScoreListAdapter) */
        int scoreType = 1;
        Float usualScore1;
        Float usualScore2;
        Float usualScore3;
        Float examScore;
        Float totalScore;
    }

    static class Entry {
        int studentID;
        String majorStuNo;
        int MajorSchoolID;
        /** 1..3 usual score 1..3, 4 exam score (TeacherSeeChangeApplyAdapter.SCORETYPE) */
        int scoreType;
        float forScore;
        float nowScore;
    }

    static class Application {
        int applyID;
        int teacherID;
        String leHeadNo;
        String applyContent;
        String applyTime;
        /** 1 awaiting review, 2 approved, 3 rejected */
        int checkStatus;
        List<Entry> entries;
    }

    static class ClassTime {
        int id;
        String lessonHeadNo;
        int weekday;
        int section;
        int sectionSpan;
        int fromWeek;
        int toWeek;
        int courseFlag;
    }

    static class Seed {
        List<String> changeGradeSchools;
        List<Lesson> lessons;
        List<Enrolment> enrolments;
        List<Application> applications;
        List<ClassTime> timetable;
    }

    private static final List<String> SCORE_COLUMNS = Arrays.asList("usual1", "usual2", "usual3", "exam", "total");
    private static final String[] SCORE_LISTS = {"usualScore1List", "usualScore2List", "usualScore3List", "examScoreList", "totalScoreList"};

    private final UnionServer server;
    /** The seven schools of the change-grade form, MajorSchoolID 1..7 in this order. */
    private List<String> changeGradeSchools;
    List<Lesson> lessons;
    List<Enrolment> enrolments;
    List<Application> applications;
    private List<ClassTime> timetable;

    Grades(UnionServer server) {
        this.server = server;
        server.route("/user/getStudentCourse", (p, e) -> studentLessons(p, false));
        server.route("/user/getStudentScore", (p, e) -> studentLessons(p, true));
        server.route("/user/getScores", (p, e) -> scores(p.integer(-1, "studentId", "stuID")));
        server.route("/user/getTeacherCourse", (p, e) -> teacherLessons(p));
        server.route("/user/getTeacherScore", (p, e) -> teacherLessons(p));
        server.route("/user/getWholeClassStudentScore", (p, e) -> wholeClass(lesson(p.required("lessonHeadID", "leHeadNo", "lessonHeadNo"))));
        server.route("/user/teacherSaveRatio", (p, e) -> saveRatio(p));
        server.route("/user/teacherSaveScores", (p, e) -> saveScores(p, false));
        server.route("/user/teacherCommitScores", (p, e) -> saveScores(p, true));
        server.route("/user/teacherChangeGrade", (p, e) -> changeGrade(p));
        server.route("/user/getModifyScore", (p, e) -> applicationList(p));
        server.route("/user/getSeeChangeGrade", (p, e) -> entries(application(p.integer(0, "applyID"))));
        server.route("/class/getClassInfo", (p, e) -> classInfo(p.integer(0, "classID")));
        server.route("/class/getWeekPlanInfo", (p, e) -> weekPlan(p.integer(0, "value", "currentWeek", "week")));
        server.route("/standin/reviewChangeGrade", (p, e) -> review(application(p.integer(0, "applyID")), p.integer(0, "checkStatus")));
    }

    void reset() {
        Seed seed = UnionServer.seed("grades.json", Seed.class);
        changeGradeSchools = seed.changeGradeSchools;
        lessons = seed.lessons;
        enrolments = seed.enrolments;
        applications = seed.applications;
        timetable = seed.timetable;
        for (Lesson lesson : lessons) {
            if (lesson.termsAgo != null) {
                lesson.term = termBefore(currentTerm(), lesson.termsAgo);
            }
        }
    }

    /** The term running now, as the app's CourseUtil.getDefaultTerm counts it. */
    static String currentTerm() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return now.get(Calendar.MONTH) + 1 < 9 ? (year - 1) + "_1" : year + "_0";
    }

    static String termBefore(String term, int terms) {
        int index = Integer.parseInt(term.substring(0, 4)) * 2 + term.charAt(5) - '0' - terms;
        return (index / 2) + "_" + (index % 2);
    }

    /** "2016-2017年上学期" for "2016_0". */
    static String termText(String term) {
        int year = Integer.parseInt(term.substring(0, 4));
        return year + "-" + (year + 1) + "年" + (term.endsWith("_0") ? "上" : "下") + "学期";
    }

    Lesson lesson(String lessonHeadNo) throws ApiError {
        for (Lesson lesson : lessons) {
            if (lesson.lessonHeadNo.equals(lessonHeadNo)) {
                return lesson;
            }
        }
        throw new ApiError(506, "没有这门课程");
    }

    private List<Enrolment> classOf(Lesson lesson) {
        List<Enrolment> list = new ArrayList<>();
        for (Enrolment enrolment : enrolments) {
            if (enrolment.lessonHeadNo.equals(lesson.lessonHeadNo)) {
                list.add(enrolment);
            }
        }
        return list;
    }

    private Enrolment enrolment(Lesson lesson, int studentID) throws ApiError {
        for (Enrolment enrolment : classOf(lesson)) {
            if (enrolment.studentID == studentID) {
                return enrolment;
            }
        }
        throw new ApiError(500, "学生" + studentID + "没有选这门课");
    }

    private Accounts.User student(int studentID) throws ApiError {
        for (Accounts.User user : server.accounts.users) {
            if (studentID > 0 && user.studentID == studentID) {
                return user;
            }
        }
        throw new ApiError(504, "没有这个学生");
    }

    private static <T> List<T> nonEmpty(List<T> rows, String msg) throws ApiError {
        if (rows.isEmpty()) {
            throw new ApiError(506, msg);
        }
        return rows;
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || (value != null && value.contains(filter));
    }

    /** The student's courses (StudentCourseInfo) or grades (StudentGradeInfo) of one term. */
    private Object studentLessons(Params p, boolean grades) throws ApiError {
        Accounts.User student = student(p.integer(-1, "studentId", "stuID"));
        String term = p.str("chosen");
        List<JsonObject> rows = new ArrayList<>();
        for (Enrolment enrolment : enrolments) {
            Lesson lesson = lesson(enrolment.lessonHeadNo);
            if (enrolment.studentID != student.studentID || !lesson.term.equals(term)
                    || !matches(p.str("keyword"), lesson.courseName)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("courseName", lesson.courseName);
            row.addProperty("courseCredit", lesson.courseCredit);
            row.addProperty("courseCredHour", lesson.courseCredHour);
            row.addProperty("name", lesson.teacherName);
            row.addProperty("examRatio", lesson.examRatio);
            row.addProperty("term", (Integer.parseInt(term.substring(0, 4)) - student.majorGra) * 2 + term.charAt(5) - '0' + 1);
            if (grades) {
                row.addProperty("leHeadNo", lesson.lessonHeadNo);
                row.addProperty("totalScore", enrolment.totalScore);
                row.addProperty("scoreType", enrolment.scoreType);
                row.addProperty("grade", lesson.grade);
            } else {
                row.addProperty("courseType", lesson.courseType);
                row.addProperty("classTime", lesson.classTime);
                row.addProperty("classLocation", lesson.classLocation);
            }
            rows.add(row);
        }
        return Notices.page(nonEmpty(rows, "该学期没有课程"), p.integer(1, "page"), p.integer(100, "pageSize"));
    }

    /** Every graded course of the student (ScoresInfo), oldest term first. */
    private Object scores(int studentID) throws ApiError {
        student(studentID);
        List<JsonObject> rows = new ArrayList<>();
        List<Lesson> sorted = new ArrayList<>(lessons);
        Collections.sort(sorted, (a, b) -> a.term.compareTo(b.term));
        for (Lesson lesson : sorted) {
            for (Enrolment enrolment : classOf(lesson)) {
                if (enrolment.studentID == studentID && enrolment.totalScore != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("semester", termText(lesson.term));
                    row.addProperty("courseName", lesson.courseName);
                    row.addProperty("credits", Math.round(lesson.courseCredit));
                    row.addProperty("teacherName", lesson.teacherName);
                    row.addProperty("grades", Math.round(enrolment.totalScore));
                    row.addProperty("major", lesson.professionName);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The teacher's lessons of one term (TeacherCourseInfo / TeacherGradeInfo), filtered. */
    private Object teacherLessons(Params p) throws ApiError {
        int teacherID = p.integer(-1, "teacherID");
        String status = p.str("lessonStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (Lesson lesson : lessons) {
            if (lesson.teacherID == teacherID && lesson.term.equals(p.str("schoolYear"))
                    && (status == null || status.isEmpty() || lesson.lessonStatus == Integer.parseInt(status))
                    && matches(p.str("courseName"), lesson.courseName)
                    && matches(p.str("professionName"), lesson.professionName)) {
                JsonObject row = UnionServer.GSON.toJsonTree(lesson).getAsJsonObject();
                row.remove("termsAgo");
                row.addProperty("number", classOf(lesson).size());
                rows.add(row);
            }
        }
        return Notices.page(nonEmpty(rows, "该学期没有课程"), p.integer(1, "page"), p.integer(100, "pageSize"));
    }

    /** One row per student of the lesson (TeacherGradeDetailInfo). */
    private Object wholeClass(Lesson lesson) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (Enrolment enrolment : classOf(lesson)) {
            Accounts.User student = student(enrolment.studentID);
            JsonObject row = UnionServer.GSON.toJsonTree(enrolment).getAsJsonObject();
            row.remove("lessonHeadNo");
            row.addProperty("leHeadNo", lesson.lessonHeadNo);
            row.addProperty("scoreType", 0);
            row.addProperty("studentName", student.userName);
            row.addProperty("majorStuNo", student.majorStuNo);
            row.addProperty("majorSchoolName", student.school);
            row.addProperty("majorAcademyName", student.academy);
            row.addProperty("majorProfessionName", student.major);
            rows.add(row);
        }
        return rows;
    }

    /** The lesson, if the user is its teacher and its sheet is not yet submitted. */
    private Lesson editable(Params p) throws ApiError {
        Lesson lesson = lesson(p.required("leHeadNo"));
        if (server.accounts.byId(p.integer(-1, "userID")).teacherID != lesson.teacherID) {
            throw new ApiError(500, "你不是这门课的任课教师");
        }
        if (lesson.lessonStatus != 1) {
            throw new ApiError(500, "成绩已提交，不能再修改");
        }
        return lesson;
    }

    private Object saveRatio(Params p) throws ApiError {
        Lesson lesson = editable(p);
        int[] ratios = {p.integer(-1, "usual1Ratio"), p.integer(-1, "usual2Ratio"), p.integer(-1, "usual3Ratio")};
        for (int ratio : ratios) {
            if (ratio < 0 || ratio > 100) {
                throw new ApiError(500, "比例应在0-100之间");
            }
        }
        if (ratios[0] + ratios[1] + ratios[2] != 100) {
            throw new ApiError(500, "三项平时成绩的比例之和应为100");
        }
        lesson.usual1Ratio = ratios[0];
        lesson.usual2Ratio = ratios[1];
        lesson.usual3Ratio = ratios[2];
        for (Enrolment enrolment : classOf(lesson)) {
            total(lesson, enrolment);
        }
        return 1;
    }

    /** Writes one score column for the listed students; a commit then submits the sheet. */
    private Object saveScores(Params p, boolean commit) throws ApiError {
        Lesson lesson = editable(p);
        String type = p.required("scoreType");
        int column = SCORE_COLUMNS.indexOf(type);
        if (column < 0) {
            throw new ApiError(500, "没有这项成绩：" + type);
        }
        String[] ids = p.required("stuIDList").split(",");
        String[] scores = p.required(SCORE_LISTS[column]).split(",");
        if (scores.length != ids.length) {
            throw new ApiError(500, "成绩与学生的数量不一致");
        }
        List<Enrolment> rows = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            rows.add(enrolment(lesson, Integer.parseInt(ids[i].trim())));
            float score = Float.parseFloat(scores[i].trim());
            if (score < 0 || score > 100) {
                throw new ApiError(500, "成绩应在0-100之间");
            }
        }
        for (int i = 0; i < ids.length; i++) {
            set(lesson, rows.get(i), column + 1, Float.parseFloat(scores[i].trim()));
        }
        if (commit) {
            lesson.lessonStatus = 2;
        }
        return 1;
    }

    /** Sets column 1..5 (usual 1..3, exam, total); a part's change recomputes the total. */
    private void set(Lesson lesson, Enrolment enrolment, int column, float score) {
        switch (column) {
            case 1:
                enrolment.usualScore1 = score;
                break;
            case 2:
                enrolment.usualScore2 = score;
                break;
            case 3:
                enrolment.usualScore3 = score;
                break;
            case 4:
                enrolment.examScore = score;
                break;
            default:
                enrolment.totalScore = score;
                return;
        }
        total(lesson, enrolment);
    }

    private static Float score(Enrolment enrolment, int column) {
        Float[] scores = {enrolment.usualScore1, enrolment.usualScore2, enrolment.usualScore3, enrolment.examScore};
        return scores[column - 1];
    }

    /** Total = the usual scores weighted by their ratios, and the exam by examRatio (needs the exam). */
    private static void total(Lesson lesson, Enrolment enrolment) {
        if (enrolment.examScore == null) {
            return;
        }
        float usual = (value(enrolment.usualScore1) * lesson.usual1Ratio + value(enrolment.usualScore2) * lesson.usual2Ratio
                + value(enrolment.usualScore3) * lesson.usual3Ratio) / 100f;
        float total = usual * (100 - lesson.examRatio) / 100f + enrolment.examScore * lesson.examRatio / 100f;
        enrolment.totalScore = Math.round(total * 10) / 10f;
    }

    private static float value(Float score) {
        return score == null ? 0 : score;
    }

    /** One application to change archived scores; every row must name a student of the class at the right school. */
    private Object changeGrade(Params p) throws ApiError {
        Lesson lesson = lesson(p.required("leHeadNo"));
        int teacherID = p.integer(-1, "teacherID");
        if (teacherID != lesson.teacherID) {
            throw new ApiError(500, "你不是这门课的任课教师");
        }
        if (lesson.lessonStatus != 10) {
            throw new ApiError(500, "只能修改已存档的成绩");
        }
        String[] stuNos = p.required("majorStuNo").split(",");
        String[] scores = p.required("modifyScore").split(",", -1);
        String[] schools = p.required("MajorSchoolID").split(",", -1);
        String[] types = p.required("scoreType").split(",", -1);
        if (scores.length != stuNos.length || schools.length != stuNos.length || types.length != stuNos.length) {
            throw new ApiError(500, "申请的各项数量不一致");
        }
        Application application = new Application();
        application.entries = new ArrayList<>();
        for (int i = 0; i < stuNos.length; i++) {
            Entry entry = new Entry();
            entry.majorStuNo = stuNos[i].trim();
            entry.MajorSchoolID = Integer.parseInt(schools[i].trim());
            entry.scoreType = Integer.parseInt(types[i].trim());
            Enrolment enrolment = null;
            for (Enrolment e : classOf(lesson)) {
                if (entry.majorStuNo.equals(student(e.studentID).majorStuNo)) {
                    enrolment = e;
                }
            }
            if (enrolment == null || entry.MajorSchoolID < 1 || entry.MajorSchoolID > changeGradeSchools.size()
                    || !changeGradeSchools.get(entry.MajorSchoolID - 1).equals(student(enrolment.studentID).school)) {
                throw new ApiError(500, "第" + (i + 1) + "条的学号与学校不对应");
            }
            if (entry.scoreType < 1 || entry.scoreType > 4) {
                throw new ApiError(500, "第" + (i + 1) + "条没有选择成绩类型");
            }
            try {
                entry.nowScore = Float.parseFloat(scores[i].trim());
            } catch (NumberFormatException e) {
                entry.nowScore = -1;
            }
            if (entry.nowScore < 0 || entry.nowScore > 100) {
                throw new ApiError(500, "第" + (i + 1) + "条的新成绩应在0-100之间");
            }
            entry.studentID = enrolment.studentID;
            entry.forScore = value(score(enrolment, entry.scoreType));
            application.entries.add(entry);
        }
        int next = 1;
        for (Application a : applications) {
            next = Math.max(next, a.applyID + 1);
        }
        application.applyID = next;
        application.teacherID = teacherID;
        application.leHeadNo = lesson.lessonHeadNo;
        application.applyContent = p.str("applyContent");
        application.applyTime = Notices.now();
        application.checkStatus = 1;
        applications.add(application);
        return 1;
    }

    Application application(int applyID) throws ApiError {
        for (Application application : applications) {
            if (application.applyID == applyID) {
                return application;
            }
        }
        throw new ApiError(506, "没有这份调分申请");
    }

    /** The teacher's applications (ModifyScoreInfo) of one term, newest first, filtered. */
    private Object applicationList(Params p) throws ApiError {
        String status = p.str("checkStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = applications.size() - 1; i >= 0; i--) {
            Application application = applications.get(i);
            Lesson lesson = lesson(application.leHeadNo);
            if (application.teacherID == p.integer(-1, "teacherID") && lesson.term.equals(p.str("chosen"))
                    && (status == null || status.isEmpty() || application.checkStatus == Integer.parseInt(status))
                    && matches(p.str("courseName"), lesson.courseName)) {
                JsonObject row = new JsonObject();
                row.addProperty("applyID", application.applyID);
                row.addProperty("applyTime", application.applyTime);
                row.addProperty("leHeadNo", lesson.lessonHeadNo);
                row.addProperty("openClassName", lesson.openClassName);
                row.addProperty("courseName", lesson.courseName);
                row.addProperty("checkStatus", application.checkStatus);
                rows.add(row);
            }
        }
        return Notices.page(nonEmpty(rows, "没有调分申请"), p.integer(1, "page"), p.integer(100, "pageSize"));
    }

    /** The rows of one application (SeeChangeGradeInfo). */
    private Object entries(Application application) throws ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < application.entries.size(); i++) {
            Entry entry = application.entries.get(i);
            JsonObject row = UnionServer.GSON.toJsonTree(entry).getAsJsonObject();
            row.addProperty("studentID", String.valueOf(entry.studentID));
            row.addProperty("name", student(entry.studentID).userName);
            row.addProperty("recordID", application.applyID + "-" + (i + 1));
            row.addProperty("applyContent", application.applyContent);
            rows.add(row);
        }
        return rows;
    }

    /** checkStatus 2 approves (the new scores are written), 3 rejects; only a pending application. */
    private Object review(Application application, int checkStatus) throws ApiError {
        if (application.checkStatus != 1 || (checkStatus != 2 && checkStatus != 3)) {
            throw new ApiError(500, "只能审核待审核的申请，结果为2（通过）或3（不通过）");
        }
        application.checkStatus = checkStatus;
        if (checkStatus == 2) {
            Lesson lesson = lesson(application.leHeadNo);
            for (Entry entry : application.entries) {
                set(lesson, enrolment(lesson, entry.studentID), entry.scoreType, entry.nowScore);
            }
        }
        return checkStatus;
    }

    private JsonObject course(ClassTime time) throws ApiError {
        Lesson lesson = lesson(time.lessonHeadNo);
        JsonObject json = new JsonObject();
        json.addProperty("id", time.id);
        json.addProperty("courseName", lesson.courseName);
        json.addProperty("section", time.section);
        json.addProperty("sectionSpan", time.sectionSpan);
        json.addProperty("weekday", time.weekday);
        json.addProperty("classRoom", lesson.classLocation);
        json.addProperty("courseFlag", time.courseFlag);
        return json;
    }

    /** One class of the timetable (CourseInfo). */
    private Object classInfo(int classID) throws ApiError {
        for (ClassTime time : timetable) {
            if (time.id == classID) {
                return course(time);
            }
        }
        throw new ApiError(506, "没有这节课");
    }

    /** The first class of the current term held in the given teaching week (CourseInfo). */
    private Object weekPlan(int week) throws ApiError {
        for (ClassTime time : timetable) {
            if (lesson(time.lessonHeadNo).term.equals(currentTerm()) && time.fromWeek <= week && week <= time.toWeek) {
                return course(time);
            }
        }
        throw new ApiError(506, "第" + week + "周没有课");
    }
}
