/*
 * Helpers for the launcher-flow tests that do the server and navigation steps without the UI.
 * logIn uses call to send the sign-in request with an md5 of the password, then writes the reply
 * into SpUtils. call reads the server base from the digitalKey.server system property and sends
 * the stored token as Authorization, so requests that need a login must come after logIn. next
 * bridges two screens by following the intent one activity starts.
 */
package com.renvilio.digitalKey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvilio.digitalKey.utils.SpUtils;
import com.renvilio.digitalKey.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Steps the launcher-flow tests share: a login issued by the stand-in server, stored as
 * LoginActivity stores it, and following the screen an activity starts.
 */
final class LauncherSteps {

    private LauncherSteps() {
    }

    static void logIn(String phone, String password) throws Exception {
        // The password travels as Utils.md5 of the plain text. The token, user id and user name
        // come from data and data.extra of the reply.
        JSONObject data = call("GET", "/saas/mini/login/signIn?phoneNumber=" + phone + "&password=" + Utils.md5(password)).getJSONObject("data");
        Context app = RuntimeEnvironment.getApplication();
        // Stored with the "token " prefix, so later Authorization headers carry exactly that form.
        SpUtils.setToken(app, "token " + data.getString("token"));
        SpUtils.setUserId(app, data.getJSONObject("extra").getString("userId"));
        SpUtils.setUserName(app, data.getJSONObject("extra").getString("userName"));
    }

    /** A request to the stand-in server with the stored token, as the app sends it. */
    static JSONObject call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("digitalKey.server") + pathAndQuery).openConnection();
        connection.setRequestMethod(method);
        // Before any login the stored token is empty, so the header goes out empty.
        connection.setRequestProperty("Authorization", SpUtils.getToken(RuntimeEnvironment.getApplication()));
        // For an error status getInputStream throws an IOException, so a failing call ends the
        // test instead of returning a body.
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Waits for the activity to start another screen, checks which, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // peek leaves the intent in place so the wait can keep polling, and the get below then
        // takes it off.
        TestUtil.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras on to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
