/*
 * Turns user, authentication, school-structure, course and grade operations into asynchronous HTTP
 * calls. Each public method flattens its request bean into a string map with JsonUtil, passes it
 * to one of three API interfaces taken from ApiProvider, and enqueues the returned call with a
 * NetCallBack that decodes the CommonResponse into the callback's result type. Every enqueued call
 * is appended to the inherited mCallList, which all methods of one instance share. Password fields
 * are rewritten in place through SecurityUtil.MD5encode before the map is built, and some methods
 * swap in a specific exception type for server errors. The head image upload is the one method
 * that builds a multipart body instead of a map.
 */
package com.norrinor.tenschoolunionapp.data.net.datasource;

import com.google.gson.reflect.TypeToken;
import com.norrinor.tenschoolunionapp.bean.Info.CertificateInfo;
import com.norrinor.tenschoolunionapp.bean.Info.DepartmentMajorInfo;
import com.norrinor.tenschoolunionapp.bean.Info.ModifyScoreInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SchoolDepartmentInfo;
import com.norrinor.tenschoolunionapp.bean.Info.ScoresInfo;
import com.norrinor.tenschoolunionapp.bean.Info.SeeChangeGradeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.StudentCourseInfo;
import com.norrinor.tenschoolunionapp.bean.Info.StudentGradeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherCourseInfo;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeDetailInfo;
import com.norrinor.tenschoolunionapp.bean.Info.TeacherGradeInfo;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.AuthenticateStatusRequest;
import com.norrinor.tenschoolunionapp.bean.request.CanReAuthenticateRequest;
import com.norrinor.tenschoolunionapp.bean.request.ChangePasswordRequest;
import com.norrinor.tenschoolunionapp.bean.request.DepartmentMajorRequest;
import com.norrinor.tenschoolunionapp.bean.request.FindPasswordRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetCertificateRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentCourseRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetStudentGradeRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetTeacherCourseRequest;
import com.norrinor.tenschoolunionapp.bean.request.GetWholeClassScoreRequest;
import com.norrinor.tenschoolunionapp.bean.request.JudgeVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.bean.request.ModifyPersonalInfoRequest;
import com.norrinor.tenschoolunionapp.bean.request.ModifyScoreRequest;
import com.norrinor.tenschoolunionapp.bean.request.RegisterRequest;
import com.norrinor.tenschoolunionapp.bean.request.SchoolDepartmentRequest;
import com.norrinor.tenschoolunionapp.bean.request.ScoresRequest;
import com.norrinor.tenschoolunionapp.bean.request.SeeChangeGradeRequest;
import com.norrinor.tenschoolunionapp.bean.request.SendVerifyCodeRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherChangeGradeRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherGradeRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveRatioRequest;
import com.norrinor.tenschoolunionapp.bean.request.TeacherSaveScoresRequest;
import com.norrinor.tenschoolunionapp.bean.request.UploadHeadImgRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.net.ApiProvider;
import com.norrinor.tenschoolunionapp.data.net.BaseNetDataSource;
import com.norrinor.tenschoolunionapp.data.net.CommonResponse;
import com.norrinor.tenschoolunionapp.data.net.NetCallBack;
import com.norrinor.tenschoolunionapp.data.net.api.SchemeApi;
import com.norrinor.tenschoolunionapp.data.net.api.UploadImgApi;
import com.norrinor.tenschoolunionapp.data.net.api.UserApi;
import com.norrinor.tenschoolunionapp.exception.AboutPasswordException;
import com.norrinor.tenschoolunionapp.exception.LoginException;
import com.norrinor.tenschoolunionapp.exception.RegisterException;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.JsonUtil;
import com.norrinor.tenschoolunionapp.utils.SecurityUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Every public method returns as soon as its call is enqueued, so results and errors reach the
 * caller only through the ControllerCallback it passed in.
 */
public class UserNetDataSource extends BaseNetDataSource {
    /**
     * The three API instances are fetched once per data source and reused by every method; only
     * getCanReAuthenticate uses mSchemeApi, and only uploadHeadImg uses mUploadImgApi.
     */
    private UserApi mUserApi = ApiProvider.getUserApi();
    private SchemeApi mSchemeApi = ApiProvider.getSchemeApi();
    private UploadImgApi mUploadImgApi = ApiProvider.getUploadImgApi();
    /**
     * The caller's request object is changed in place, so passing the same RegisterRequest twice
     * would encode an already encoded password a second time.
     */
    public void doRegister(RegisterRequest request, ControllerCallback<Boolean> callback){
        //加密
        request.setPwd(SecurityUtil.MD5encode(request.getPwd()));
        // The map is built after the password is replaced, so only the encoded value is sent;
        // swapping these two steps would send the plaintext.
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.register(params);
        // The empty anonymous body adds no overrides, and the result is decoded as a Boolean.
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class){});
        // The call is kept in the inherited list together with every other call this instance has
        // started.
        mCallList.add(call);
    }

    public void doLogin(LoginRequest request, ControllerCallback<UserInfo> callback){
        // Same in-place encoding as in doRegister, done before conversion so the map never holds
        // the raw password.
        request.setPwd(SecurityUtil.MD5encode(request.getPwd()));
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.login(params);
        call.enqueue(new NetCallBack<UserInfo>(callback, UserInfo.class){
            @Override
            protected ResponseException getException(int code, String msg) {
                return new LoginException(code, msg);
            }
        });
        mCallList.add(call);
    }

    /**
     * No field is encoded here; the request is sent as given.
     */
    public void doSendVerifyCode(SendVerifyCodeRequest request, ControllerCallback<Boolean> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.sendVerifyCode(params);
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class){
            @Override
            protected ResponseException getException(int code, String msg) {
                // Verification code failures are wrapped in RegisterException rather than
                // LoginException or AboutPasswordException.
                return new RegisterException(code, msg);
            }
        });
        mCallList.add(call);
    }

    /**
     * Plain map-and-enqueue with a Boolean result and no exception override.
     */
    public void doJudgeValidateCode(JudgeVerifyCodeRequest request, ControllerCallback<Boolean> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.judgeValidateCode(params);
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class){});
        mCallList.add(call);
    }

    public void doSavePassword(FindPasswordRequest request, ControllerCallback<Boolean> callback){
        // Only the new password is encoded, because FindPasswordRequest is handled here without
        // any old password value.
        request.setNewPassword(SecurityUtil.MD5encode(request.getNewPassword()));
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.savePassword(params);
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class){
            @Override
            protected AboutPasswordException getException(int code, String msg) {
                return new AboutPasswordException(code, msg);
            }
        });
        mCallList.add(call);
    }

    public void doChangePassword(ChangePasswordRequest request, ControllerCallback<Boolean> callback){
        // Both old and new values go through the same encoding used by doRegister and
        // doSavePassword, so every password value leaves the app in the same form.
        request.setOldPassword(SecurityUtil.MD5encode(request.getOldPassword()));
        request.setNewPassword(SecurityUtil.MD5encode(request.getNewPassword()));
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.changePassword(params);
        // Errors keep whatever exception the unmodified NetCallBack produces, unlike
        // doSavePassword, which maps them to AboutPasswordException.
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class){});
        mCallList.add(call);
    }

    /**
     * Returns the updated UserInfo on success, and reports failures as AboutPasswordException.
     */
    public void authenticate(AuthenticateRequest request, ControllerCallback<UserInfo> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.authenticate(params);
        call.enqueue(new NetCallBack<UserInfo>(callback, UserInfo.class){
            @Override
            protected AboutPasswordException getException(int code, String msg) {
                return new AboutPasswordException(code, msg);
            }
        });
        mCallList.add(call);
    }

    public void authenticateWithInfo(AuthenticateInfoRequest request, ControllerCallback<UserInfo> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // The call goes to the same authenticate endpoint as authenticate(); only the bean, and
        // therefore the set of map keys, differs.
        Call<CommonResponse> call = mUserApi.authenticate(params);
        call.enqueue(new NetCallBack<UserInfo>(callback, UserInfo.class){
            @Override
            protected AboutPasswordException getException(int code, String msg) {
                return new AboutPasswordException(code, msg);
            }
        });
        mCallList.add(call);
    }

    public void reAuthenticate(AuthenticateRequest request, ControllerCallback<UserInfo> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // Uses the separate reAuthenticate endpoint, with the same request type, result type and
        // exception mapping as authenticate().
        Call<CommonResponse> call = mUserApi.reAuthenticate(params);
        call.enqueue(new NetCallBack<UserInfo>(callback, UserInfo.class){
            @Override
            protected AboutPasswordException getException(int code, String msg) {
                return new AboutPasswordException(code, msg);
            }
        });
        mCallList.add(call);
    }

    /**
     * 将字符串转换为RequestBody
     */
    public static RequestBody toRequestBody (String name) {
        return RequestBody.create(MediaType.parse("text/plain"), name);
    }

    public void getAuthenStatus(AuthenticateStatusRequest request, ControllerCallback<Integer> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getAuthenStatus(params);
        // NetCallBack is created directly instead of as an anonymous subclass, which is enough
        // when the result is a plain Class such as Integer.
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class));
        mCallList.add(call);
    }

    public void getCanReAuthenticate(CanReAuthenticateRequest request, ControllerCallback<Integer> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // Uses the scheme API instead of the user API, and the answer is the Integer that
        // getApplySchemeCount returns.
        Call<CommonResponse> call = mSchemeApi.getApplySchemeCount(params);
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class));
        mCallList.add(call);
    }

    public void getDepartmentBySchool(SchoolDepartmentRequest request, ControllerCallback<List<SchoolDepartmentInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getDepartmentBySchool(params);
        // List<SchoolDepartmentInfo>.class cannot be written because of type erasure, so Gson's
        // anonymous TypeToken subclass keeps the full generic type and passes it to the
        // Type-taking NetCallBack constructor.
        Type resultType = new TypeToken<List<SchoolDepartmentInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<SchoolDepartmentInfo>>(callback, resultType));
        mCallList.add(call);
    }

    public void getMajorByDepartment(DepartmentMajorRequest request, ControllerCallback<List<DepartmentMajorInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getMajorByDepartment(params);
        // Same TypeToken approach, so the decoded list holds DepartmentMajorInfo elements instead
        // of generic maps.
        Type resultType = new TypeToken<List<DepartmentMajorInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<DepartmentMajorInfo>>(callback, resultType));
        mCallList.add(call);
    }


    public void uploadHeadImg(UploadHeadImgRequest request, ControllerCallback<String> callback){
        // The imgUrl value is treated as a local file path, not a network address.
        File file = new File(request.getImgUrl());
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // The phone number and file name go as separate text parts keyed "phoneNum" and
        // "studentImgFileName", next to the file part.
        RequestBody bodyPhone = toRequestBody(request.getPhoneNum());
        bodyMap.put("phoneNum", bodyPhone);
        String name = file.getName();
        RequestBody bodyName = toRequestBody(name);
        bodyMap.put("studentImgFileName", bodyName);
        // The builder exists only to produce one form-data Part with the correct disposition
        // header; the whole MultipartBody is never sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp reads the file only when the request body is written, so a missing or unreadable
        // file is reported while the call is sent, not on this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);//生成requestBody对象
        builder.addFormDataPart("studentImg",file.getName(),requestBody);//通过文件名和requestBody对象来添加一个"文件"对象
        // Exactly one part was added, so index 0 is the "studentImg" file part.
        MultipartBody.Part part = builder.build().part(0);
        // The text parts and the file part travel in one multipart request.
        Call<CommonResponse> call = mUploadImgApi.uploadHeadImg(bodyMap, part);
        // A successful upload returns its result as a String.
        call.enqueue(new NetCallBack<String>(callback, String.class));
        mCallList.add(call);
    }

    public void modifyStudentInfo(ModifyPersonalInfoRequest request, ControllerCallback<Boolean> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.changeStudentInfo(params);
        // The request goes to the changeStudentInfo endpoint, and the result is a Boolean.
        call.enqueue(new NetCallBack<Boolean>(callback, Boolean.class){});
        mCallList.add(call);
    }
    public void getCertificate(GetCertificateRequest request, ControllerCallback<CertificateInfo> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getCertificateInfo(params);
        // A single CertificateInfo object is decoded, not a list, so no TypeToken is needed.
        call.enqueue(new NetCallBack<CertificateInfo>(callback, CertificateInfo.class){});
        mCallList.add(call);
    }

    public void getStudentCourse(GetStudentCourseRequest request, ControllerCallback<List<StudentCourseInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getStudentCourse(params);
        // List results need a TypeToken, as in getDepartmentBySchool.
        Type resultType = new TypeToken<List<StudentCourseInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<StudentCourseInfo>>(callback, resultType));
        mCallList.add(call);
    }

    public void getTeacherCourse(GetTeacherCourseRequest request, ControllerCallback<List<TeacherCourseInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getTeacherCourse(params);
        // Same pattern for the teacher's course list.
        Type resultType = new TypeToken<List<TeacherCourseInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<TeacherCourseInfo>>(callback, resultType));
        mCallList.add(call);
    }

    public void getStudentGrade(GetStudentGradeRequest request, ControllerCallback<List<StudentGradeInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // Calls the getStudentScore endpoint even though the method is named getStudentGrade.
        Call<CommonResponse> call = mUserApi.getStudentScore(params);
        Type resultType = new TypeToken<List<StudentGradeInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<StudentGradeInfo>>(callback, resultType));
        mCallList.add(call);
    }

    public void getWholeClassStudentScore(GetWholeClassScoreRequest request, ControllerCallback<List<TeacherGradeDetailInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getWholeClassStudentScore(params);
        // Each element describes one student's score entry for the requested class.
        Type resultType = new TypeToken<List<TeacherGradeDetailInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<TeacherGradeDetailInfo>>(callback, resultType));
        mCallList.add(call);
    }

    public void teacherSaveRatio(TeacherSaveRatioRequest request, ControllerCallback<Integer> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // The server's answer is decoded as an Integer, not a Boolean.
        Call<CommonResponse> call = mUserApi.teacherSaveRatio(params);
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class){});
        mCallList.add(call);
    }
    public void teacherSaveScores(TeacherSaveScoresRequest request, ControllerCallback<Integer> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // Sends the same TeacherSaveScoresRequest type as teacherCommitScores; the two methods
        // differ only in which endpoint they call.
        Call<CommonResponse> call = mUserApi.teacherSaveScores(params);
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class){});
        mCallList.add(call);
    }

    public void teacherCommitScores(TeacherSaveScoresRequest request, ControllerCallback<Integer> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // Calls the commit endpoint instead of the save endpoint, with an identical parameter map
        // and result type.
        Call<CommonResponse> call = mUserApi.teacherCommitScores(params);
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class){});
        mCallList.add(call);
    }

    public void getTeacherGrade(TeacherGradeRequest request, ControllerCallback<List<TeacherGradeInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        // Calls the getTeacherScore endpoint even though the method is named getTeacherGrade.
        Call<CommonResponse> call = mUserApi.getTeacherScore(params);
        Type resultType = new TypeToken<List<TeacherGradeInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<TeacherGradeInfo>>(callback, resultType));
        mCallList.add(call);
    }

    public void teacherChangeGrade(TeacherChangeGradeRequest request, ControllerCallback<Integer> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.teacherChangeGrade(params);
        // The result is an Integer, and errors are not mapped to a specific exception.
        call.enqueue(new NetCallBack<Integer>(callback, Integer.class){});
        mCallList.add(call);
    }


    public void getModifyScore(ModifyScoreRequest request, ControllerCallback<List<ModifyScoreInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getModifyScore(params);
        // List of ModifyScoreInfo, decoded through a TypeToken.
        Type resultType = new TypeToken<List<ModifyScoreInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<ModifyScoreInfo>>(callback, resultType));
        mCallList.add(call);
    }

    public void getSeeChangeGrade(SeeChangeGradeRequest request, ControllerCallback<List<SeeChangeGradeInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getSeeChangeGrade(params);
        // List of SeeChangeGradeInfo, decoded the same way.
        Type resultType = new TypeToken<List<SeeChangeGradeInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<SeeChangeGradeInfo>>(callback, resultType));
        mCallList.add(call);
    }
    public void getScores(ScoresRequest request, ControllerCallback<List<ScoresInfo>> callback){
        Map<String, String> params = JsonUtil.convertObject2Map(request);
        Call<CommonResponse> call = mUserApi.getScores(params);
        // The last list query follows the same steps: build the map, call getScores, decode
        // through a TypeToken, enqueue and track the call.
        Type resultType = new TypeToken<List<ScoresInfo>>(){}.getType();
        call.enqueue(new NetCallBack<List<ScoresInfo>>(callback, resultType));
        mCallList.add(call);
    }
}
