/*
 * Retrofit declarations for the account, verification-code, identity, school-structure, course and
 * score endpoints. Every method POSTs its map as form fields and returns Call<CommonResponse>,
 * unlike the String-returning APIs, so Gson has already parsed the envelope before NetCallBack
 * reads it.
 */
package com.norrinor.tenschoolunionapp.data.net.api;

import com.norrinor.tenschoolunionapp.data.net.CommonResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户、身份绑定、课程与成绩的接口，返回统一格式的CommonResponse
 */
public interface UserApi {

    /**
     * A null map, or a null value in one, makes Retrofit throw IllegalArgumentException while it
     * builds the request, before anything is sent.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<CommonResponse> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/login")
    Call<CommonResponse> login(@FieldMap Map<String, String> params);

    /**
     * These are three separate POSTs to the verify-code and password paths; the interface does not
     * link them, so any order between them is kept by the callers or the server.
     */
    @FormUrlEncoded
    @POST("user/sendVerifyCode")
    Call<CommonResponse> sendVerifyCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/judgeValidateCode")
    Call<CommonResponse> judgeValidateCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/savePassword")
    Call<CommonResponse> savePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/changePassword")
    Call<CommonResponse> changePassword(@FieldMap Map<String, String> params);

    /**
     * authenticate and reAuthenticate post to distinct paths with the same form-field shape; the
     * map's keys decide what the server receives.
     */
    @FormUrlEncoded
    @POST("user/authenticate")
    Call<CommonResponse> authenticate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/reAuthenticate")
    Call<CommonResponse> reAuthenticate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getAuthenStatus")
    Call<CommonResponse> getAuthenStatus(@FieldMap Map<String, String> params);

    /**
     * getDepartmentBySchool and getMajorByDepartment post to separate paths; the second sends
     * whatever department value the caller puts in its map.
     */
    @FormUrlEncoded
    @POST("user/getDepartmentBySchool")
    Call<CommonResponse> getDepartmentBySchool(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getMajorByDepartment")
    Call<CommonResponse> getMajorByDepartment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/changeStudentInfo")
    Call<CommonResponse> changeStudentInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getCertificateInfo")
    Call<CommonResponse> getCertificateInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getStudentCourse")
    Call<CommonResponse> getStudentCourse(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getTeacherCourse")
    Call<CommonResponse> getTeacherCourse(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getStudentScore")
    Call<CommonResponse> getStudentScore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getWholeClassStudentScore")
    Call<CommonResponse> getWholeClassStudentScore(@FieldMap Map<String, String> params);

    /**
     * Values travel only as string form fields, so anything structured that a caller sends to
     * these teacher score endpoints must first be turned into strings.
     */
    @FormUrlEncoded
    @POST("user/teacherSaveRatio")
    Call<CommonResponse> teacherSaveRatio(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/teacherSaveScores")
    Call<CommonResponse> teacherSaveScores(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/teacherCommitScores")
    Call<CommonResponse> teacherCommitScores(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getTeacherScore")
    Call<CommonResponse> getTeacherScore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/teacherChangeGrade")
    Call<CommonResponse> teacherChangeGrade(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getModifyScore")
    Call<CommonResponse> getModifyScore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getSeeChangeGrade")
    Call<CommonResponse> getSeeChangeGrade(@FieldMap Map<String, String> params);

    /**
     * getScores posts to its own path, separate from getStudentScore and getTeacherScore.
     */
    @FormUrlEncoded
    @POST("user/getScores")
    Call<CommonResponse> getScores(@FieldMap Map<String, String> params);
}
