/*
 * Part of the stand-in of the app's backend server: the schools' minor programmes ("schemes")
 * with their lessons, subscriptions, applications, GPAs and certificates, and the two global
 * settings (the current apply year and whether applying is open). Seeded from schemes.json; an
 * application's review, payment and class assignment happen outside the app and are done through
 * /standin/review, the apply window through /standin/applyOpen.
 */
package unionserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Schemes {

    static class Lesson {
        String courseName;
        int term;
        int courseHour;
        float courseCredit;
        String courseType;
    }

    static class Scheme {
        int trainSchemeID;
        int schoolID;
        int professionID;
        String professionName;
        String academyName;
        int subjectID;
        int grade;
        int degreeCredit;
        int minorCredit;
        int paperCredit;
        /** the apply deadline, in days from when the server (re)starts */
        int applyDays;
        transient String applyDate;
        int appliFormNum;
        int remainNum;
        List<Lesson> lessons;
    }

    static class Application {
        int stuID;
        int trainSchemeID;
        /** 0 in review, 1 passed, 2 rejected, 5 fee paid */
        int applyStatus;
        String applyDate;
        int stage;
        String schUnionStuNo;
        String claName;
    }

    static class Certificate {
        int userID;
        String name;
        int grade;
        int MinorSchoolID;
        String cerNo;
        String cerWord;
        String degreeNo;
        String professionName;
        String minorCredit;
        String degreeCredit;
        String totalCredit;
        int realFee;
    }

    static class Seed {
        int currentApplyYear;
        int canApply;
        List<JsonObject> subjects;
        List<Scheme> schemes;
        List<Application> applications;
        List<String> subscriptions;
        List<Certificate> certificates;
    }

    private final UnionServer server;
    int currentApplyYear;
    int canApply;
    private List<JsonObject> subjects;
    List<Scheme> schemes;
    List<Application> applications;
    /** "userID:trainSchemeID" */
    private final Set<String> subscriptions = new HashSet<>();
    private final Map<Integer, String> gpa = new HashMap<>();
    private List<Certificate> certificates;

    Schemes(UnionServer server) {
        this.server = server;
        server.route("/scheme/getCurrentApplyYear", (p, e) -> currentApplyYear);
        server.route("/scheme/getCanApplyStatus", (p, e) -> canApply);
        server.route("/scheme/getSubjectList", (p, e) -> subjects);
        server.route("/scheme/getSchemeList", (p, e) -> schemeList(p));
        server.route("/scheme/getSchemeByName", (p, e) -> searchByName(p));
        server.route("/scheme/getSchemeDetail", (p, e) -> lessons(p.integer(0, "trainSchemeID", "minorProfPlanID")));
        server.route("/scheme/getSchemeByID", (p, e) -> view(scheme(p.integer(0, "minorProfPlanID", "trainSchemeID")), p.integer(-1, "stuID", "userID")));
        server.route("/scheme/subscribeScheme", (p, e) -> subscribe(p, true));
        server.route("/scheme/cancelSubscribeScheme", (p, e) -> subscribe(p, false));
        server.route("/scheme/getSubscribeSchemeList", (p, e) -> subscribed(p));
        server.route("/scheme/getStuCanApply", (p, e) -> canApply(server.accounts.byId(p.integer(-1, "stuID")), scheme(p.integer(0, "minorProfPlanID"))));
        server.route("/scheme/changeGPA", (p, e) -> changeGPA(p));
        server.route("/scheme/signUpScheme", (p, e) -> signUp(p));
        server.route("/scheme/getApplySchemeList", (p, e) -> applicationList(p));
        server.route("/scheme/getSchemeStatus", (p, e) -> schemeStatus(p));
        server.route("/scheme/getApplyStatus", (p, e) -> applyStatus(p));
        server.route("/scheme/cancelApply", (p, e) -> cancelApply(p.integer(-1, "stuID")));
        server.route("/user/getCertificateInfo", (p, e) -> certificate(p));
        server.route("/standin/review", (p, e) -> review(p));
        server.route("/standin/applyOpen", (p, e) -> canApply = p.integer(1, "canApply"));
    }

    void reset() {
        Seed seed = UnionServer.seed("schemes.json", Seed.class);
        currentApplyYear = seed.currentApplyYear;
        canApply = seed.canApply;
        subjects = seed.subjects;
        schemes = seed.schemes;
        applications = seed.applications;
        certificates = seed.certificates;
        subscriptions.clear();
        subscriptions.addAll(seed.subscriptions);
        gpa.clear();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 17:00:00");
        for (Scheme scheme : schemes) {
            scheme.applyDate = format.format(new Date(System.currentTimeMillis() + scheme.applyDays * 86400000L));
        }
    }

    Scheme scheme(int id) throws ApiError {
        for (Scheme scheme : schemes) {
            if (scheme.trainSchemeID == id) {
                return scheme;
            }
        }
        throw new ApiError(506, "没有这个培养方案");
    }

    /** The student's applications, all but the rejected ones counting as active. */
    List<Application> applicationsOf(int stuID) {
        List<Application> list = new ArrayList<>();
        for (Application application : applications) {
            if (application.stuID == stuID && stuID > 0) {
                list.add(application);
            }
        }
        return list;
    }

    private boolean open(Scheme scheme) {
        return canApply == 1 && scheme.grade == currentApplyYear && scheme.remainNum != 0
                && Notices.now().compareTo(scheme.applyDate) <= 0;
    }

    /** What the user may do with this scheme: the codes of SchemeInfo.applyStatus. */
    private int statusFor(Scheme scheme, int userID) {
        Accounts.User user = null;
        for (Accounts.User u : server.accounts.users) {
            if (userID > 0 && u.userID == userID) {
                user = u;
            }
        }
        if (user == null) {
            return open(scheme) ? 4 : -4;
        }
        if (user.studentID == 0) {
            return open(scheme) ? 3 : -3;
        }
        for (Application application : applicationsOf(user.studentID)) {
            if (application.trainSchemeID == scheme.trainSchemeID) {
                return application.applyStatus;
            }
        }
        return canApply(user, scheme) == 1 ? -1 : -2;
    }

    private JsonObject view(Scheme scheme, int userID) {
        JsonObject json = UnionServer.GSON.toJsonTree(scheme).getAsJsonObject();
        json.remove("lessons");
        json.remove("applyDays");
        json.addProperty("applyDate", scheme.applyDate);
        json.addProperty("applyStatus", statusFor(scheme, userID));
        json.addProperty("attentionStatus", subscriptions.contains(userID + ":" + scheme.trainSchemeID) ? 1 : -1);
        return json;
    }

    private Object schemeList(Params p) {
        int school = p.integer(0, "schoolID");
        int grade = p.integer(0, "grade");
        int subject = p.integer(0, "subjectID");
        int userID = p.integer(-1, "userID");
        List<JsonObject> rows = new ArrayList<>();
        for (Scheme s : schemes) {
            if ((school == 0 || s.schoolID == school) && (grade == 0 || s.grade == grade)
                    && (subject == 0 || s.subjectID == subject)) {
                rows.add(view(s, userID));
            }
        }
        return Notices.page(rows, p.integer(1, "page"), p.integer(10, "count"));
    }

    private Object searchByName(Params p) {
        String name = p.str("professionName");
        int grade = p.integer(0, "grade");
        List<JsonObject> rows = new ArrayList<>();
        for (Scheme s : schemes) {
            if ((grade == 0 || s.grade == grade) && (name == null || s.professionName.contains(name))) {
                rows.add(view(s, p.integer(-1, "userID")));
            }
        }
        return rows;
    }

    private Object lessons(int id) throws ApiError {
        List<Lesson> lessons = scheme(id).lessons;
        if (lessons.isEmpty()) {
            throw new ApiError(506, "该培养方案暂无课程");
        }
        return lessons;
    }

    private Object subscribe(Params p, boolean on) {
        String key = p.integer(-1, "userID") + ":" + p.integer(0, "trainSchemeID");
        if (on) {
            subscriptions.add(key);
        } else {
            subscriptions.remove(key);
        }
        return true;
    }

    private Object subscribed(Params p) {
        int userID = p.integer(-1, "userID");
        List<JsonObject> rows = new ArrayList<>();
        for (Scheme s : schemes) {
            if (subscriptions.contains(userID + ":" + s.trainSchemeID)) {
                rows.add(view(s, userID));
            }
        }
        return Notices.page(rows, p.integer(1, "page"), p.integer(10, "count"));
    }

    /** 1 may apply; -4 outside the apply window; -3 applied for another; -2 same discipline. */
    private int canApply(Accounts.User student, Scheme scheme) {
        if (!open(scheme)) {
            return -4;
        }
        for (Application application : applicationsOf(student.studentID)) {
            if (application.applyStatus != 2) {
                return -3;
            }
        }
        for (Accounts.School school : server.accounts.schools) {
            for (Accounts.Department department : school.departments) {
                for (Accounts.Major major : department.majors) {
                    if (school.name.equals(student.school) && major.professionName.equals(student.major)
                            && major.subjectID == scheme.subjectID) {
                        return -2;
                    }
                }
            }
        }
        return 1;
    }

    private Object changeGPA(Params p) throws ApiError {
        gpa.put(p.integer(-1, "stuID"), p.required("GPA"));
        return 1;
    }

    private Object signUp(Params p) throws ApiError {
        Accounts.User student = server.accounts.byPhone(p.required("phoneNum"));
        Scheme scheme = scheme(p.integer(0, "minorProfPlanID"));
        for (Application application : applicationsOf(student.studentID)) {
            if (application.trainSchemeID == scheme.trainSchemeID) {
                throw new ApiError(500, "你已经报名了这个专业，请勿重复报名");
            }
        }
        switch (student.studentID == 0 ? 0 : canApply(student, scheme)) {
            case 0:
                throw new ApiError(500, "请先绑定学籍信息");
            case -4:
                throw new ApiError(500, "不在报名时间内或名额已满");
            case -3:
                throw new ApiError(500, "你已报名其他专业");
            case -2:
                throw new ApiError(500, "不能报名与本专业同学科的专业");
            default:
                break;
        }
        Application application = new Application();
        application.stuID = student.studentID;
        application.trainSchemeID = scheme.trainSchemeID;
        application.applyDate = Notices.now();
        applications.add(application);
        if (scheme.remainNum > 0) {
            scheme.remainNum--;
        }
        return 1;
    }

    private Object applicationList(Params p) {
        List<JsonObject> rows = new ArrayList<>();
        for (Application application : applicationsOf(p.integer(-1, "userID", "stuID"))) {
            for (Scheme s : schemes) {
                if (s.trainSchemeID == application.trainSchemeID) {
                    JsonObject row = UnionServer.GSON.toJsonTree(s).getAsJsonObject();
                    row.remove("lessons");
                    row.remove("applyDays");
                    row.addProperty("applyDate", application.applyDate);
                    row.addProperty("applyStatus", application.applyStatus);
                    rows.add(row);
                }
            }
        }
        return Notices.page(rows, p.integer(1, "page"), p.integer(10, "count"));
    }

    private Application application(Params p) {
        for (Application application : applicationsOf(p.integer(-1, "stuID"))) {
            if (application.trainSchemeID == p.integer(0, "minorProfPlanID")) {
                return application;
            }
        }
        return null;
    }

    private Object schemeStatus(Params p) {
        Application application = application(p);
        return application == null ? -1 : application.applyStatus;
    }

    private Object applyStatus(Params p) throws ApiError {
        Application application = application(p);
        if (application == null) {
            throw new ApiError(506, "没有报名信息");
        }
        JsonObject status = new JsonObject();
        status.addProperty("schUnionStuNo", application.schUnionStuNo);
        status.addProperty("claName", application.claName);
        status.addProperty("stage", application.stage);
        return status;
    }

    private Object cancelApply(int stuID) throws ApiError {
        int cancelled = 0;
        for (Application application : applicationsOf(stuID)) {
            if (application.applyStatus == 0) {
                applications.remove(application);
                Scheme scheme = scheme(application.trainSchemeID);
                if (scheme.remainNum >= 0 && scheme.remainNum < scheme.appliFormNum) {
                    scheme.remainNum++;
                }
                cancelled++;
            }
        }
        return cancelled;
    }

    private Object certificate(Params p) throws ApiError {
        Accounts.User user = server.accounts.byPhone(p.required("phoneNum"));
        for (Certificate certificate : certificates) {
            if (certificate.userID == user.userID) {
                return certificate;
            }
        }
        throw new ApiError(506, "还没有证书");
    }

    /** Review, payment and class assignment of one application, done outside the app. */
    private Object review(Params p) throws ApiError {
        Application application = application(p);
        if (application == null) {
            throw new ApiError(506, "没有报名信息");
        }
        application.applyStatus = p.integer(application.applyStatus, "applyStatus");
        application.stage = p.integer(application.stage, "stage");
        if (p.str("schUnionStuNo") != null) {
            application.schUnionStuNo = p.str("schUnionStuNo");
        }
        if (p.str("claName") != null) {
            application.claName = p.str("claName");
        }
        return true;
    }
}
