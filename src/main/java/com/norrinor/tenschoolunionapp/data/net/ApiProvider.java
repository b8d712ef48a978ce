/*
 * Hands out Retrofit service implementations that all share one lazily built Retrofit instance.
 * That instance targets ApiService.BASE_URL, turns reply bodies into plain strings or Gson-mapped
 * objects, and posts every callback to the main thread's Looper, so enqueue callbacks may touch
 * views directly.
 */
package com.norrinor.tenschoolunionapp.data.net;

import android.os.Handler;
import android.os.Looper;

import com.norrinor.tenschoolunionapp.data.net.api.ClassApi;
import com.norrinor.tenschoolunionapp.data.net.api.NoticeApi;
import com.norrinor.tenschoolunionapp.data.net.api.SchemeApi;
import com.norrinor.tenschoolunionapp.data.net.api.SettingApi;
import com.norrinor.tenschoolunionapp.data.net.api.UploadImgApi;
import com.norrinor.tenschoolunionapp.data.net.api.UserApi;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 各个Api的实例，共用一个Retrofit。回调总是在主线程执行。
 */
public class ApiProvider {

    private static Retrofit sRetrofit;

    /**
     * synchronized ensures that concurrent first calls build only one instance; later calls return
     * the cached one.
     */
    private static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            // Converter factories are tried in the order they are added: ScalarsConverterFactory
            // takes Call<String> bodies as raw text, and types it cannot handle, such as
            // CommonResponse, fall through to Gson.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiService.BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Called on whatever thread Retrofit finishes on; it moves the
                            // callback onto the main looper.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return sRetrofit;
    }

    public static UserApi getUserApi() {
        // Each call creates a new service proxy, and every one of them sends through the same
        // Retrofit instance.
        return getRetrofit().create(UserApi.class);
    }

    public static SchemeApi getSchemeApi() {
        return getRetrofit().create(SchemeApi.class);
    }

    public static UploadImgApi getUploadImgApi() {
        return getRetrofit().create(UploadImgApi.class);
    }

    public static NoticeApi getNoticeApi() {
        return getRetrofit().create(NoticeApi.class);
    }

    public static ClassApi getClassApi() {
        return getRetrofit().create(ClassApi.class);
    }

    public static SettingApi getSettingApi() {
        return getRetrofit().create(SettingApi.class);
    }
}
