/*
 * Retrofit declaration for uploading a head image as a multipart POST: each bodyMap entry becomes
 * a part named by its key, and part carries the file itself.
 */
package com.norrinor.tenschoolunionapp.data.net.api;

import com.norrinor.tenschoolunionapp.data.net.CommonResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 上传图片的接口
 */
public interface UploadImgApi {

    @Multipart
    @POST("upload/uploadHeadImg")
    Call<CommonResponse> uploadHeadImg(@PartMap Map<String, RequestBody> bodyMap, @Part MultipartBody.Part part);
}
