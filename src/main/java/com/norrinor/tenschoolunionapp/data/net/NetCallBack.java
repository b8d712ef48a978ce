/*
 * Turns one finished Retrofit call into at most one callback on a ControllerCallback. A non-2xx
 * status, a server code other than CommonResponse.SUCCESS, an unreadable body and a transport
 * failure each end in onError. A cancelled call produces no callback. A success converts the
 * envelope's result to mType and passes it to onSuccess.
 */
package com.norrinor.tenschoolunionapp.data.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.exception.HttpException;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求的回调：解析统一格式的返回，成功时把result转换为T交给controller，失败时交给它一个异常。
 * 它既用于Call&lt;CommonResponse&gt;也用于Call&lt;String&gt;（返回的JSON字符串在这里解析），
 * 所以实现的是不带类型参数的Callback。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class NetCallBack<T> implements Callback {

    private static final Gson GSON = new Gson();

    private final ControllerCallback<T> mCallback;
    private final Type mType;

    public NetCallBack(ControllerCallback<T> callback, Type type) {
        mCallback = callback;
        mType = type;
    }

    public NetCallBack(ControllerCallback<T> callback, Class<T> clazz) {
        // A Class is itself a Type, so this constructor only delegates; generic types such as
        // lists need the Type constructor.
        this(callback, (Type) clazz);
    }

    /**
     * 服务器返回错误码时交给controller的异常，子类可换成更具体的异常
     */
    protected ResponseException getException(int code, String msg) {
        return new ResponseException(code, msg);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // For a non-2xx status, the HTTP status code and reason phrase become the
        // ResponseException.
        if (!response.isSuccessful()) {
            mCallback.onError(getException(response.code(), response.message()));
            return;
        }
        Object body = response.body();
        T data;
        CommonResponse commonResponse;
        try {
            // A Call<CommonResponse> arrives already parsed, while a Call<String> is parsed here.
            // A body of any other type throws ClassCastException, and a null String body makes
            // Gson return null; the code below reports both as HttpException.
            commonResponse = body instanceof CommonResponse ? (CommonResponse) body
                    : GSON.fromJson((String) body, CommonResponse.class);
            if (commonResponse == null) {
                throw new JsonParseException("empty response");
            }
            if (commonResponse.getCode() != CommonResponse.SUCCESS) {
                mCallback.onError(getException(commonResponse.getCode(), commonResponse.getMsg()));
                return;
            }
            // result was read as generic maps and lists, so it is written back to a JSON tree and
            // then read as mType; a null result yields null data.
            data = GSON.fromJson(GSON.toJsonTree(commonResponse.getResult()), mType);
        } catch (JsonParseException | ClassCastException e) {
            mCallback.onError(new HttpException(e));
            return;
        }
        mCallback.onSuccess(data);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // 页面关闭时取消的请求不再回调
        if (call.isCanceled()) {
            return;
        }
        // Any other failure, such as a refused connection or a timeout, is wrapped in
        // HttpException.
        mCallback.onError(new HttpException(t));
    }
}
