/*
 * Runs the launch, login, mine and privacy screens under Robolectric against a SaasServer that
 * setUp starts and tearDown stops for every test. The tests observe the flow through the login
 * values stored in SpUtils, the latest dialog and toast, and the intents each screen starts.
 * LauncherSteps.logIn stores a login without the UI, and LauncherSteps.next follows a started
 * screen. Stored values carry from step to step within a test, so the order of taps and logins in
 * each test matters.
 */
package com.renvilio.digitalKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renvilio.digitalKey.activity.ExhibitionHomeActivity;
import com.renvilio.digitalKey.activity.InviteActivity;
import com.renvilio.digitalKey.activity.LoginActivity;
import com.renvilio.digitalKey.activity.MineActivity;
import com.renvilio.digitalKey.activity.DevicesActivity;
import com.renvilio.digitalKey.activity.PrivacyActivity;
import com.renvilio.digitalKey.activity.SplashActivity;
import com.renvilio.digitalKey.utils.Constant;
import com.renvilio.digitalKey.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import stubserver.SaasServer;

/**
 * Launch, login, the mine screen and the privacy page, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherFlowTest {

    private SaasServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, stopped in tearDown even when the test fails.
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstLaunchAgreeOpensLoginAndLaterLaunchSkipsDialog() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A first launch, with no stored privacy choice, shows the privacy dialog straight away.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_agree).performClick();
        assertFalse(privacy.isShowing());
        // Agreeing stores the choice under the privacy key before moving on to login.
        assertTrue((boolean) SpUtils.getParam(app, "privacy", false));
        // next waits for the started LoginActivity intent and builds that screen, and the splash
        // finishes behind it.
        LauncherSteps.next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        // With a stored login, the next launch goes straight to the home screen.
        LauncherSteps.logIn("13800000001", "123456");
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The latest dialog is still the first one, so this launch showed no privacy dialog.
        assertEquals(privacy, ShadowDialog.getLatestDialog());
        assertEquals(ExhibitionHomeActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeExits() {
        // The privacy dialog is shown before the security manager goes in, so only the tap below
        // runs under it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        SecurityManager before = System.getSecurityManager();
        // checkExit throws instead of letting System.exit end the test JVM, and it carries the
        // exit status in its message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allows every other permission check, including putting the previous manager back in
            // finally.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
            // Reached only if the tap did not try to exit.
            fail("no exit");
        } catch (RuntimeException e) {
            // The exit can arrive as a wrapped cause of the click's exception, so the chain is
            // walked down to the SecurityException. Status 0 is a normal exit.
            Throwable cause = e;
            while (!(cause instanceof SecurityException)) {
                cause = cause.getCause();
            }
            assertEquals("exit 0", cause.getMessage());
        } finally {
            // Restored even on failure, so later tests run under the previous manager.
            System.setSecurityManager(before);
        }
        // Disagreeing leaves the privacy choice unset, so it reads back as the default false.
        assertFalse((boolean) SpUtils.getParam(app, "privacy", false));
    }

    @Test
    public void loginChecksInputAndStoresTheLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.et_email);
        EditText password = login.findViewById(R.id.et_password);
        // the fields keep their 30 dp from the screen's sides
        int[] at = new int[2];
        account.getLocationInWindow(at);
        // The field's left edge in the window equals dp_30 in pixels, so nothing else indents it.
        assertEquals(login.getResources().getDimensionPixelSize(R.dimen.dp_30), at[0]);
        // With both fields empty, the account check comes first.
        login.findViewById(R.id.btn_continue).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        account.setText("13800000001");
        // With an account but no password, the password toast follows.
        login.findViewById(R.id.btn_continue).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The user can type again: no loading dialog is left over the screen.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        password.setText("000000");
        login.findViewById(R.id.btn_continue).performClick();
        // A wrong password goes to the server, whose reply arrives later, so the test waits for
        // its error toast.
        TestUtil.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login starts no screen and stores no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getToken(app));

        password.setText("123456");
        login.findViewById(R.id.btn_continue).performClick();
        // The right password opens the home screen and finishes the login screen.
        LauncherSteps.next(login, ExhibitionHomeActivity.class);
        assertTrue(login.isFinishing());
        // The token is stored with a "token " prefix, the same form LauncherSteps.logIn writes,
        // and the user id and name come from the extra object of the reply.
        assertTrue(SpUtils.getToken(app).startsWith("token "));
        assertEquals("u1001", SpUtils.getUserId(app));
        assertEquals("张三", SpUtils.getUserName(app));
    }

    @Test
    public void aClosedScreenEndsItsRequestThreads() {
        // Volley threads are counted before the screen exists, so threads left from earlier
        // requests don't fail the check.
        long before = volleyThreads();
        Robolectric.buildActivity(LoginActivity.class).setup().destroy();
        // After destroy, the screen's request threads must end, bringing the count back to at most
        // its earlier value. waitFor gives them time to shut down.
        TestUtil.waitFor(() -> volleyThreads() <= before);
    }

    /**
     * Volley's dispatcher threads are told apart from other threads by their class being in the
     * com.android.volley package.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void mineShowsNameAndOpensItsScreens() {
        // The name set in storage is what the mine screen shows, so no login is needed.
        SpUtils.setUserName(app, "张三");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("张三", ((TextView) mine.findViewById(R.id.et_name)).getText().toString());
        // Each row tap starts one screen, and getNextStartedActivity consumes that intent, so the
        // next check sees the invite intent.
        mine.findViewById(R.id.ll_devices).performClick();
        assertEquals(DevicesActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.ll_invite).performClick();
        assertEquals(InviteActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPageLoadsTheLink() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.ll_privacy).performClick();
        // The privacy row starts PrivacyActivity, whose WebView loads Constant.PRIVACY_LINK when
        // it opens.
        PrivacyActivity privacy = LauncherSteps.next(mine, PrivacyActivity.class);
        WebView webView = privacy.findViewById(R.id.web_view);
        assertEquals(Constant.PRIVACY_LINK, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void logoutAndDeregisterClearTheLoginAndReturnToSplash() throws Exception {
        // A login through the server, so the home and mine screens start with a stored login.
        LauncherSteps.logIn("13800000001", "123456");
        ExhibitionHomeActivity home = Robolectric.buildActivity(ExhibitionHomeActivity.class).setup().get();
        // Mine is reached from home's iv_mine, so that a home screen exists for the logout to
        // finish.
        home.findViewById(R.id.iv_mine).performClick();
        MineActivity mine = LauncherSteps.next(home, MineActivity.class);

        mine.findViewById(R.id.ll_logout_user).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels. After the main looper is idled to run any posted work, the
        // login is still stored and no screen has been started.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("u1001", SpUtils.getUserId(app));
        assertNull(shadowOf(mine).getNextStartedActivity());
        mine.findViewById(R.id.ll_logout_user).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedOut(mine);
        assertTrue(home.isFinishing());

        // A second login on a new mine screen. btn_out_login clears the login on the tap itself,
        // with no confirm dialog in between.
        LauncherSteps.logIn("13800000001", "123456");
        mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.btn_out_login).performClick();
        assertLoggedOut(mine);
    }

    /**
     * Logged out means an empty token, user id and user name, a finishing mine screen, and
     * SplashActivity started next.
     */
    private void assertLoggedOut(MineActivity mine) {
        assertEquals("", SpUtils.getToken(app));
        assertEquals("", SpUtils.getUserId(app));
        assertEquals("", SpUtils.getUserName(app));
        assertTrue(mine.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
