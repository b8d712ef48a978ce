/*
 * Checks how NetCallBack turns server replies and network failures into ControllerCallback
 * results. Result records whichever of onSuccess or onError arrives. Each test starts its
 * requests, waits until every Result is done, and then asserts on the stored user or on the
 * exception code. One test logs in through UserNetDataSource with a wrong password and a right
 * one. The other builds a Retrofit UserApi aimed at a local port that refuses connections and at
 * one that accepts connections but never answers.
 */
package com.norrinor.tenschoolunionapp.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrinor.tenschoolunionapp.AppTest;
import com.norrinor.tenschoolunionapp.StandIn;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.net.api.UserApi;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.HttpException;
import com.norrinor.tenschoolunionapp.exception.LoginException;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetCallBackTest extends AppTest {

    /**
     * The fields are volatile because the callbacks can run on a thread other than the one polling
     * done(), and the poller must see the write.
     */
    static class Result implements ControllerCallback<UserInfo> {
        volatile UserInfo data;
        volatile ResponseException error;

        @Override
        public void onSuccess(UserInfo data) {
            this.data = data;
        }

        @Override
        public void onError(ResponseException e) {
            error = e;
        }

        /**
         * Counts as done after either callback; a success that delivers null data would never
         * count as done.
         */
        boolean done() {
            return data != null || error != null;
        }
    }

    @Test
    public void serverCodesReachTheCallerAsTheDataSourcesException() {
        Result wrong = new Result();
        Result right = new Result();
        UserNetDataSource dataSource = new UserNetDataSource();
        dataSource.doLogin(new LoginRequest().setPhoneNum("13900000002").setPwd("654321"), wrong);
        dataSource.doLogin(new LoginRequest().setPhoneNum("13900000002").setPwd("123456"), right);
        // Both logins are in flight at once, and waiting for both keeps the asserts below from
        // reading fields that are still null.
        StandIn.waitUntil(() -> wrong.done() && right.done());

        assertTrue(wrong.error instanceof LoginException);
        assertEquals(LoginException.ERROR_WRONG_ACCOUNT_OR_PWD, wrong.error.getCode());
        assertEquals("张三", right.data.getUserName());
        assertEquals(2, right.data.getUserType());
    }

    @Test
    public void refusedConnectionAndTimeoutAreTheirOwnCodes() throws Exception {
        int closedPort;
        // Binding port 0 lets the OS choose a free port; closing the socket at once leaves that
        // port with no listener, so connecting to it is refused.
        try (ServerSocket probe = new ServerSocket(0)) {
            closedPort = probe.getLocalPort();
        }
        Result refused = new Result();
        api(closedPort).login(Collections.singletonMap("phoneNum", "1"))
                .enqueue(new NetCallBack<>(refused, UserInfo.class));

        Result timedOut = new Result();
        // This socket stays open, so the connection is accepted but nothing ever replies, and the
        // 300 ms read timeout in api() fires.
        try (ServerSocket silent = new ServerSocket(0)) {
            api(silent.getLocalPort()).login(Collections.singletonMap("phoneNum", "1"))
                    .enqueue(new NetCallBack<>(timedOut, UserInfo.class));
            // The wait sits inside the try so the silent socket stays open until both calls end;
            // closing it earlier could end the second call with a failure other than a timeout.
            StandIn.waitUntil(() -> refused.done() && timedOut.done());
        }

        assertEquals(HttpException.ERROR_BAD_NET, refused.error.getCode());
        assertEquals(HttpException.ERROR_TIME_OUT, timedOut.error.getCode());
    }

    private static UserApi api(int port) {
        // The short read timeout keeps the timeout case to a fraction of a second.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(300, TimeUnit.MILLISECONDS).build();
        return new Retrofit.Builder().baseUrl("http://localhost:" + port + "/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi.class);
    }
}
