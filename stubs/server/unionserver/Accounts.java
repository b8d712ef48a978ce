/*
 * Part of the stand-in of the app's backend server: accounts and identity. Users, verify codes,
 * the schools with their departments and majors, the student records the schools hold (to bind
 * to), uploaded head images and the app's version info with its package. Seeded from accounts.json.
 */
package unionserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Accounts {

    /**
     * Verify codes stay valid for 5 × 60 × 1000 = 300000 ms, counted from the moment
     * sendVerifyCode stores them.
     */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    /**
     * Student fields (phoneNum, headImgURL, gender) sit beside teacher ones (cellphoneNum,
     * headImageUrl, sex); the handlers write the same value to both when they change them, though
     * cellphoneNum only for users with a teacherID.
     */
    static class User {
        int userID;
        String userName;
        String nickName;
        int gender;
        String phoneNum;
        String password;
        String headImgURL;
        String stuCerImgURL;
        /**
         * New users start at 3 and authenticate sets 1; getAuthenStatus returns the number as it
         * is.
         */
        int isAuthenticated = 3;
        int studentID;
        int teacherID;
        int leaderID;
        String IDNumber;
        String school;
        String academy;
        String major;
        String majorStuNo;
        int majorGra;
        int majorEduLen;
        String province;
        String county;
        String nation;
        String politicsStatus;
        String contactNum;
        String languageLevel;
        int fee;
        /** "normal", "blacklist" or "deleted" */
        String status = "normal";
        String cellphoneNum;
        String headImageUrl;
        int sex;
        String schoolName;
        String workNo;
        String profTitle;
    }

    static class Major {
        int professionID;
        String professionName;
        int subjectID;
    }

    static class Department {
        int academyID;
        String academyName;
        List<Major> majors;
    }

    static class School {
        int id;
        String name;
        List<Department> departments;
    }

    /** A student record held by a school; binding attaches one to a user. */
    static class Record {
        int schoolID;
        String majorStuNo;
        String name;
        String IDNumber;
        int professionID;
        int majorGra;
        int majorEduLen;
        int gender;
        String province;
        String county;
        String nation;
        String politicsStatus;
        String contactNum;
        String languageLevel;
    }

    static class Version {
        String apkURL;
        int upgradeType;
        String apkMD5;
        int versionCode;
        String versionFlag;
        String upgradeHints;
        long apkSize;
    }

    /**
     * The shape of accounts.json as reset reads it; each list becomes the live list that the
     * handlers change.
     */
    static class Seed {
        List<User> users;
        List<School> schools;
        List<Record> records;
        Version version;
    }

    /**
     * The last code sent to a phone. A new send replaces it, so only the newest code is accepted.
     */
    private static class Code {
        String code;
        long expiresAt;
    }

    private final UnionServer server;
    private final Random random = new Random();
    List<User> users;
    List<School> schools;
    List<Record> records;
    Version version;
    private final Map<String, Code> codes = new HashMap<>();
    /**
     * One above the largest seeded userID and at least 1, so new users never reuse a seeded id:
     * seeded ids 1, 2 and 7 give 8.
     */
    private int nextUserID;

    Accounts(UnionServer server) {
        this.server = server;
        // Each lambda gets the parsed Params p and the exchange e; here e only serves to build the
        // base URL for file links.
        server.route("/user/sendVerifyCode", (p, e) -> sendVerifyCode(p));
        server.route("/user/judgeValidateCode", (p, e) -> judgeValidateCode(p));
        server.route("/user/register", (p, e) -> register(p));
        server.route("/user/login", (p, e) -> login(p));
        server.route("/user/savePassword", (p, e) -> savePassword(p));
        server.route("/user/changePassword", (p, e) -> changePassword(p));
        server.route("/user/changeStudentInfo", (p, e) -> changeStudentInfo(p));
        server.route("/upload/uploadHeadImg", (p, e) -> uploadHeadImg(p, UnionServer.baseUrl(e)));
        server.route("/user/getDepartmentBySchool", (p, e) -> school(p.integer(0, "schoolID")).departments);
        server.route("/user/getMajorByDepartment", (p, e) -> department(p.integer(0, "academyID")).majors);
        server.route("/user/authenticate", (p, e) -> authenticate(p, false));
        server.route("/user/reAuthenticate", (p, e) -> authenticate(p, true));
        server.route("/user/getAuthenStatus", (p, e) -> byPhone(p.required("phoneNum")).isAuthenticated);
        // The application count comes from the server, not from anything held in this class.
        server.route("/scheme/getApplySchemeCount", (p, e) -> server.applicationCount(p.integer(0, "stuID")));
        server.route("/setting/getLatestVersion", (p, e) -> version);
        server.route("/setting/getLatestVersionCode", (p, e) -> version.versionCode);
        // sendVerifyCode only stores the code, so this route reads it back; it answers 404 when no
        // code was sent to that phone.
        server.route("/standin/verifyCode", (p, e) -> lastCode(p.required("phoneNumber", "phoneNum")));
        server.route("/standin/publishVersion", (p, e) -> publishVersion(p, UnionServer.baseUrl(e)));
    }

    /**
     * Until this runs the lists are null and every lookup throws NullPointerException. Each call
     * also clears all pending codes.
     */
    void reset() {
        Seed seed = UnionServer.seed("accounts.json", Seed.class);
        users = seed.users;
        schools = seed.schools;
        records = seed.records;
        version = seed.version;
        codes.clear();
        nextUserID = 1;
        for (User user : users) {
            nextUserID = Math.max(nextUserID, user.userID + 1);
        }
    }

    /** The user who logs in with this phone (students by phoneNum, teachers by cellphone), or null. */
    User findByPhone(String phone) {
        // The first match wins. phone must not be null, since equals is called on it.
        for (User user : users) {
            if (phone.equals(user.phoneNum) || phone.equals(user.cellphoneNum)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Throws 504 when no user has this phone, so a handler can look up and fail in one call.
     */
    User byPhone(String phone) throws ApiError {
        User user = findByPhone(phone);
        if (user == null) {
            throw new ApiError(504, "该手机号未注册");
        }
        return user;
    }

    User byId(int userID) throws ApiError {
        for (User user : users) {
            if (user.userID == userID) {
                return user;
            }
        }
        throw new ApiError(504, "用户不存在");
    }

    School school(int id) throws ApiError {
        for (School school : schools) {
            if (school.id == id) {
                return school;
            }
        }
        throw new ApiError(500, "没有这所学校");
    }

    Department department(int academyID) throws ApiError {
        for (School school : schools) {
            for (Department department : school.departments) {
                if (department.academyID == academyID) {
                    return department;
                }
            }
        }
        throw new ApiError(500, "没有这个学院");
    }

    /** The user as the app reads it (UserInfo), without the password. */
    static JsonObject info(User user) {
        // Gson turns the fields into JSON and then password and status are taken out; every other
        // field, IDNumber included, stays in.
        JsonObject json = UnionServer.GSON.toJsonTree(user).getAsJsonObject();
        json.remove("password");
        json.remove("status");
        return json;
    }

    private Object sendVerifyCode(Params p) throws ApiError {
        String phone = p.required("phoneNumber", "phoneNum");
        int type = p.integer(0, "sendType");
        // sendType 0, the default, is for registering and fails when the phone is taken. 1
        // requires an existing user, and any other value sends without either check.
        if (type == 0 && findByPhone(phone) != null) {
            throw new ApiError(501, "该手机号已注册");
        }
        if (type == 1) {
            byPhone(phone);
        }
        Code code = new Code();
        // %06d pads to six digits, so 4821 becomes 004821.
        code.code = String.format("%06d", random.nextInt(1000000));
        code.expiresAt = System.currentTimeMillis() + CODE_LIFETIME_MS;
        // Replaces any earlier code for this phone and restarts the five minutes.
        codes.put(phone, code);
        return true;
    }

    private Object judgeValidateCode(Params p) throws ApiError {
        Code code = codes.get(p.required("phoneNumber", "phoneNum"));
        // A wrong or missing code is reported before expiry is checked, so an expired code gives
        // 502 only when it matches. The code stays in the map and can be checked again until it is
        // replaced.
        if (code == null || !code.code.equals(p.str("verifyCode"))) {
            throw new ApiError(500, "验证码错误");
        }
        if (System.currentTimeMillis() > code.expiresAt) {
            throw new ApiError(502, "验证码超时");
        }
        return true;
    }

    private Object lastCode(String phone) throws ApiError {
        Code code = codes.get(phone);
        if (code == null) {
            throw new ApiError(404, "没有发给这个手机号的验证码");
        }
        return code.code;
    }

    private Object register(Params p) throws ApiError {
        String phone = p.required("phoneNumber", "phoneNum");
        if (findByPhone(phone) != null) {
            throw new ApiError(501, "该手机号已注册");
        }
        // Only the id, phone and password are set; isAuthenticated keeps 3 and status stays
        // "normal" from the field defaults.
        User user = new User();
        user.userID = nextUserID++;
        user.phoneNum = phone;
        user.password = p.required("password", "pwd");
        users.add(user);
        return true;
    }

    private Object login(Params p) throws ApiError {
        User user = byPhone(p.required("phoneNum", "phoneNumber"));
        // The password is compared ignoring case, and a missing one makes equalsIgnoreCase(null)
        // false, giving 507. This check runs before the status checks, so a blacklisted user with
        // a wrong password gets 507, not 509.
        if (!user.password.equalsIgnoreCase(p.str("password", "pwd"))) {
            throw new ApiError(507, "用户名或密码错误");
        }
        if ("blacklist".equals(user.status)) {
            throw new ApiError(509, "该用户已被拉黑");
        }
        if ("deleted".equals(user.status)) {
            throw new ApiError(510, "该用户已被删除");
        }
        return info(user);
    }

    private Object savePassword(Params p) throws ApiError {
        // An unknown phone fails with 504 before anything is changed.
        byPhone(p.required("phoneNumber", "phoneNum")).password = p.required("newPassword");
        return true;
    }

    private Object changePassword(Params p) throws ApiError {
        User user = byPhone(p.required("phoneNumber", "phoneNum"));
        if (!user.password.equalsIgnoreCase(p.str("oldPassword"))) {
            throw new ApiError(505, "原密码错误");
        }
        user.password = p.required("newPassword");
        return true;
    }

    private Object changeStudentInfo(Params p) throws ApiError {
        // userID falls back to -1 when absent, which byId reports as 504 unless some user has that
        // id.
        User user = byId(p.integer(-1, "userID"));
        String phone = p.str("phoneNum");
        if (phone != null) {
            User other = findByPhone(phone);
            // Keeping the user's own phone is allowed; only another user holding it is a conflict.
            if (other != null && other != user) {
                throw new ApiError(501, "该手机号已注册");
            }
            user.phoneNum = phone;
            if (user.teacherID != 0) {
                user.cellphoneNum = phone;
            }
        }
        String name = p.str("userName");
        if (name != null) {
            // from the personal info screen it is the nickname; with a new phone, the real name
            if (phone == null) {
                user.nickName = name;
            } else {
                user.userName = name;
            }
        }
        // Both gender and sex get the value, so the student and teacher fields agree.
        if (p.str("sex") != null) {
            user.gender = p.integer(0, "sex");
            user.sex = user.gender;
        }
        return true;
    }

    private Object uploadHeadImg(Params p, String baseUrl) throws ApiError {
        User user = byPhone(p.required("phoneNum"));
        byte[] image = p.files.get("studentImg");
        if (image == null || image.length == 0) {
            throw new ApiError(500, "没有收到图片");
        }
        // The name joins the user id and System.nanoTime, like head_12_<nanos>.jpg, so repeated
        // uploads by one user don't overwrite each other.
        String name = "head_" + user.userID + "_" + System.nanoTime() + ".jpg";
        server.files.put(name, image);
        // The image is served from the server's files map under baseUrl plus files/, and both URL
        // fields get the same link.
        user.headImgURL = baseUrl + "files/" + name;
        user.headImageUrl = user.headImgURL;
        return user.headImgURL;
    }

    /**
     * Binds the user with this phone to a student record the school holds. The full form (it
     * carries the grade) brings the student's own details; the short form, for schools that
     * supplied their roster, takes them from the record.
     */
    private Object authenticate(Params p, boolean again) throws ApiError {
        User user = byPhone(p.required("phoneNum"));
        // A rebind is refused while the user's studentID has any applications; a first
        // authenticate skips this check.
        if (again && server.applicationCount(user.studentID) > 0) {
            throw new ApiError(500, "已有报名记录，不能修改绑定信息");
        }
        int schoolID = p.integer(0, "schoolID");
        Record record = null;
        // School id, student number and name must match exactly, and the ID number ignoring case.
        // The loop does not stop, so when several records match, the last one wins.
        for (Record r : records) {
            if (r.schoolID == schoolID && r.majorStuNo.equals(p.str("majorSchoolNo"))
                    && r.name.equals(p.str("name")) && r.IDNumber.equalsIgnoreCase(p.str("IDNumber"))) {
                record = r;
            }
        }
        if (record == null) {
            throw new ApiError(500, "学校没有这名学生的学籍信息，请核对姓名、学号和身份证号");
        }
        // The presence of majorGrade alone decides between the full and the short form.
        boolean full = p.str("majorGrade") != null;
        // professionID defaults to the record's, so the short form binds the major on the record.
        int professionID = p.integer(record.professionID, "professionID");
        Department department = null;
        Major major = null;
        // The major must belong to this school; when more than one matches, the last wins, and its
        // department comes with it.
        for (Department d : school(schoolID).departments) {
            for (Major m : d.majors) {
                if (m.professionID == professionID) {
                    department = d;
                    major = m;
                }
            }
        }
        if (major == null) {
            throw new ApiError(500, "该学校没有这个专业");
        }
        // studentID is set to the userID, and that is the number reAuthenticate passes to the
        // application count.
        user.studentID = user.userID;
        user.isAuthenticated = 1;
        user.userName = record.name;
        user.IDNumber = record.IDNumber;
        user.majorStuNo = record.majorStuNo;
        user.school = school(schoolID).name;
        user.academy = department.academyName;
        user.major = major.professionName;
        // In the full form every detail comes only from the request, so an absent one takes
        // Params' default (0 here) or null. Nothing from the record fills the gaps.
        user.majorGra = full ? p.integer(0, "majorGrade") : record.majorGra;
        user.majorEduLen = full ? p.integer(0, "majorEduLen") : record.majorEduLen;
        user.gender = full ? p.integer(0, "sex") : record.gender;
        user.province = full ? p.str("province") : record.province;
        user.county = full ? p.str("county") : record.county;
        user.nation = full ? p.str("nation") : record.nation;
        user.politicsStatus = full ? p.str("politicsStatus") : record.politicsStatus;
        user.contactNum = full ? p.str("contactNum") : record.contactNum;
        user.languageLevel = full ? p.str("languageLevel") : record.languageLevel;
        return info(user);
    }

    /**
     * Publishes a version with a small package file served under /files/ (its URL, MD5 and size
     * in the version info); apkMD5, when given, replaces the package's own.
     */
    private Object publishVersion(Params p, String baseUrl) throws ApiError {
        // Each setting keeps its current value unless the request sends a new one.
        version.versionCode = p.integer(version.versionCode, "versionCode");
        String name = "tenschoolunion_" + version.versionCode + ".apk";
        // The package is a short UTF-8 text that names the version, so apkSize is that text's byte
        // count.
        byte[] apk = ("stand-in package of version " + version.versionCode).getBytes(StandardCharsets.UTF_8);
        server.files.put(name, apk);
        version.apkURL = baseUrl + "files/" + name;
        try {
            // MD5 of those bytes, written as lowercase hex.
            version.apkMD5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(apk));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run; if it
            // did, it would become a 500.
            throw new ApiError(500, e.toString());
        }
        version.apkSize = apk.length;
        // An explicit apkMD5 replaces the computed one after the file is stored, so the advertised
        // MD5 can differ from the served file's.
        if (p.str("apkMD5") != null) {
            version.apkMD5 = p.str("apkMD5");
        }
        version.upgradeType = p.integer(version.upgradeType, "upgradeType");
        if (p.str("versionFlag") != null) {
            version.versionFlag = p.str("versionFlag");
        }
        if (p.str("upgradeHints") != null) {
            version.upgradeHints = p.str("upgradeHints");
        }
        return version;
    }
}
