package com.norrinor.tenschoolunionapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.controller.ControllerCallback;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.data.net.ApiProvider;
import com.norrinor.tenschoolunionapp.data.net.datasource.UserNetDataSource;
import com.norrinor.tenschoolunionapp.exception.ResponseException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import unionserver.UnionServer;

/**
 * The server stand-in as the tests use it: started once, reset to its seed before each test,
 * and asked through its /standin/ paths for what the app has no screen for.
 */
public final class StandIn {

    /** The app's base URL setting (data.net.ApiService), which the tests point at their server. */
    private static final String SERVER_SETTING = "tenschoolunion.server";

    private StandIn() {
    }

    /**
     * Starts the server once for this test JVM, on a free port that the app's base URL setting
     * then names, or resets it to its seed when it runs (Robolectric sandboxes share the JVM).
     */
    public static void reset() {
        // System properties are shared by all Robolectric sandboxes in the JVM, unlike static
        // fields, so this property marks whether the server already runs.
        if (System.getProperty(SERVER_SETTING) == null) {
            try {
                // Port 0 lets the system choose a free port.
                UnionServer server = UnionServer.start(0);
                // Set before the app's first request, because the app reads its base URL from this
                // setting.
                System.setProperty(SERVER_SETTING, "http://localhost:" + server.port() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        } else {
            // The server is already up: its data goes back to the seed.
            call("standin/reset");
        }
    }

    /** Calls a path with key, value, key, value, ... and returns its result; a refusal fails. */
    public static JsonElement call(String path, String... keyValues) {
        // The setting ends with '/', so path needs no leading slash; the trailing '?' or '&' does
        // no harm.
        StringBuilder url = new StringBuilder(System.getProperty(SERVER_SETTING)).append(path).append('?');
        // keyValues must come in pairs; an odd count runs past the end of the array.
        for (int i = 0; i < keyValues.length; i += 2) {
            url.append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8)).append('&');
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JsonObject envelope = JsonParser.parseString(
                        new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // The envelope's code tells whether the call was refused; an HTTP error status
                // already throws an IOException from getInputStream.
                if (envelope.get("code").getAsInt() != 200) {
                    throw new AssertionError(path + ": " + envelope.get("msg").getAsString());
                }
                return envelope.get("result");
            }
        } catch (IOException e) {
            throw new IllegalStateException(path, e);
        }
    }

    /**
     * Logs the user with this phone in (password 123456) through the app's data source and keeps
     * the answer as LoginController does. MainActivity wipes the stored user on the app's first
     * start, so a test that goes through it starts the app once before logging in.
     */
    public static UserInfo logIn(String phone) {
        // A one-element array, because the anonymous callback can only write through an
        // effectively final variable.
        UserInfo[] user = new UserInfo[1];
        new UserNetDataSource().doLogin(new LoginRequest().setPhoneNum(phone).setPwd("123456"),
                new ControllerCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        user[0] = data;
                    }

                    @Override
                    public void onError(ResponseException e) {
                        throw new AssertionError("log in " + phone + ": " + e.getMessage());
                    }
                });
        // The answer is delivered on the main looper, which runs only inside waitUntil.
        waitUntil(() -> user[0] != null);
        ConfigInfoPrefs.setLoginStatus(ConfigInfoPrefs.LOGIN_SUCCESS);
        UserInfoPrefs.setUserInfo(user[0]);
        return user[0];
    }

    /** The app's HTTP client's dispatcher (null before the app's first request). */
    static Dispatcher dispatcher() {
        try {
            // Read by field name; renaming sRetrofit in ApiProvider fails here.
            Field retrofit = ApiProvider.class.getDeclaredField("sRetrofit");
            retrofit.setAccessible(true);
            Retrofit app = (Retrofit) retrofit.get(null);
            // The cast holds only for a Retrofit built on an OkHttpClient.
            return app == null ? null : ((OkHttpClient) app.callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean noRequestUnderWay() {
        return dispatcher() == null || dispatcher().runningCallsCount() == 0;
    }

    /**
     * Runs the main looper until none of the app's requests is under way and every answer has
     * been handled (answers can come back in another order than their requests went out).
     */
    public static void settle() {
        // The condition is always true, so this returns once no request is under way before and
        // after an idle.
        waitUntil(() -> true);
    }

    /**
     * Runs the main looper until the condition holds with none of the app's requests under way
     * (network answers arrive on the looper, and not always in the order their requests left).
     */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock limit of 10 s, separate from the looper's own clock.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // an answer is on the looper before its call counts as finished
            boolean quiet = noRequestUnderWay();
            // the looper's clock moves on as a phone's would (layout passes, posted work)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // and what ran on it may have sent a new request
            quiet = quiet && noRequestUnderWay();
            // The condition is tested only when both checks found no request, so it sees a
            // finished state.
            if (quiet && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // The text of the last toast is added to show what the screen last reported.
                throw new AssertionError("timed out waiting (requests under way: " + !quiet
                        + ", last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            try {
                // Gives OkHttp's threads real time to answer between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
