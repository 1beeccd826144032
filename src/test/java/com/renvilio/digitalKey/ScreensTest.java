/*
 * Opens every screen the manifest declares, checks the loading and common dialogs of the home
 * screen, and checks how HttpUtil rewrites request hosts. Everything runs under Robolectric with a
 * SaasServer running for each test. open builds a screen from the given extras, waits until a text
 * shows in its window and records the screen, and the first test compares the recorded set with
 * the manifest's activity list. shows walks the view tree for a shown TextView with the exact
 * text.
 */
package com.renvilio.digitalKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.activity.AddDeviceActivity;
import com.renvilio.digitalKey.activity.AdvertisingActivity;
import com.renvilio.digitalKey.activity.BindingApplicationActivity;
import com.renvilio.digitalKey.activity.DevicesActivity;
import com.renvilio.digitalKey.activity.EditLesseeActivity;
import com.renvilio.digitalKey.activity.ExhibitionHomeActivity;
import com.renvilio.digitalKey.activity.InviteActivity;
import com.renvilio.digitalKey.activity.LanguageConfigActivity;
import com.renvilio.digitalKey.activity.LoginActivity;
import com.renvilio.digitalKey.activity.MainActivity;
import com.renvilio.digitalKey.activity.MineActivity;
import com.renvilio.digitalKey.activity.NetConfigActivity;
import com.renvilio.digitalKey.activity.PrivacyActivity;
import com.renvilio.digitalKey.activity.PwdVerificationActivity;
import com.renvilio.digitalKey.activity.SettingPwdActivity;
import com.renvilio.digitalKey.activity.SplashActivity;
import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.utils.Constant;
import com.renvilio.digitalKey.utils.HttpUtil;
import com.renvilio.digitalKey.utils.SpUtils;
import com.renvilio.digitalKey.utils.Utils;
import com.renvilio.digitalKey.view.CommonDialog;
import com.renvilio.digitalKey.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.SaasServer;

/**
 * Issue 4: the shared parts every screen rests on. Every declared screen opens and shows its
 * content, the loading and common dialogs show, and the rules of the server setting, md5 and the
 * stored settings hold.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private SaasServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Whether a shown TextView under root has exactly this text. */
    private static boolean shows(View root, String text) {
        // A view that is hidden, or has a hidden ancestor, is not shown, so its whole subtree is
        // skipped.
        if (!root.isShown()) {
            return false;
        }
        // The whole text must match; a label that only contains the text does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // Searches the children depth-first and stops at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private Activity open(Set<String> opened, Class<? extends Activity> cls, Intent extras, String text) {
        // new Intent(extras) copies the given extras and setClass points the copy at the screen,
        // so one extras intent can serve several screens.
        Activity activity = Robolectric.buildActivity(cls, new Intent(extras).setClass(context, cls)).setup().get();
        // A null text only waits for setup. Otherwise the wait lasts until the text shows, which
        // covers content that appears after setup.
        TestUtil.waitFor(() -> text == null || shows(activity.getWindow().getDecorView(), text));
        // The simple name labels the failure when a screen finishes, for example because of
        // missing extras.
        assertFalse(cls.getSimpleName(), activity.isFinishing());
        // Recorded by full class name, the form that the manifest's ActivityInfo.name holds.
        opened.add(cls.getName());
        return activity;
    }

    @Test
    public void everyDeclaredScreenOpensAndShowsItsContent() throws Exception {
        // Stored so the mine screen has a name to show.
        SpUtils.setUserName(context, "张三");
        Set<String> opened = new HashSet<>();
        Intent none = new Intent();
        // The network and language config screens need a firmwareProtocol extra.
        Intent protocol = new Intent().putExtra("firmwareProtocol", "DW200");

        // Splash has no text of its own to wait for, so its privacy dialog is checked instead.
        open(opened, SplashActivity.class, none, null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(shows(privacy.getWindow().getDecorView(), "隐私政策授权提示"));

        open(opened, LoginActivity.class, none, "登录");
        open(opened, ExhibitionHomeActivity.class, none, "数字钥匙");
        open(opened, MineActivity.class, none, "张三");
        open(opened, DevicesActivity.class, none, "设备列表");
        open(opened, AddDeviceActivity.class, none, "添加设备");
        open(opened, NetConfigActivity.class, protocol, "网络配置");
        open(opened, LanguageConfigActivity.class, protocol, "语言配置");
        open(opened, InviteActivity.class, none, "邀请人员");
        Activity privacyPage = open(opened, PrivacyActivity.class, none, "隐私协议");
        WebView web = privacyPage.findViewById(R.id.web_view);
        assertEquals(Constant.PRIVACY_LINK, shadowOf(web).getLastLoadedUrl());

        Activity main = open(opened, MainActivity.class, none, "钥匙");
        ImageView keyTab = main.findViewById(R.id.iv_pass);
        // The key tab is selected on open, checked through the resource its icon drawable was made
        // from.
        assertEquals(R.mipmap.ic_navigation_key_select, shadowOf(keyTab.getDrawable()).getCreatedFromResId());
        // Advertising needs a non-empty type and a positive pictureCount, or it finishes and open
        // fails.
        open(opened, AdvertisingActivity.class, new Intent().putExtra("type", ".jpg").putExtra("fileName", "door_lock")
                .putExtra("pictureCount", 3).putExtra("url", "https://static.example.com/discover"), "发现");
        // The scanned info is JSON whose ticket and token URLs point at the running server.
        open(opened, BindingApplicationActivity.class, new Intent().putExtra("scanInfo",
                "{\"app_name\":\"示例应用\",\"ticketUrl\":\"" + server.getBaseUrl() + "/\",\"tokenUrl\":\""
                        + server.getBaseUrl() + "/\",\"app_id\":\"app1\"}"), "绑定应用");
        open(opened, EditLesseeActivity.class, new Intent().putExtra("userId", "u1001"), "编辑");
        open(opened, PwdVerificationActivity.class, new Intent().putExtra("tag", "cancel"), "验证密码");
        open(opened, SettingPwdActivity.class, none, "设置密码");

        // Collects every activity in the manifest. A screen declared but not opened above, or
        // opened but not declared, breaks the equality.
        Set<String> declared = new HashSet<>();
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            declared.add(info.name);
        }
        assertEquals(declared, opened);
    }

    @Test
    public void loadingAndCommonDialogsShowInTheHomeScreenFlow() {
        // Looked at right after onCreate, before the device list reply is delivered.
        ActivityController<ExhibitionHomeActivity> controller = Robolectric.buildActivity(ExhibitionHomeActivity.class).create();
        // onCreate alone shows the LoadingDialog with its text.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertTrue(shows(loading.getWindow().getDecorView(), "加载中..."));
        // Completing the lifecycle lets the request run, and the dialog closes once its reply is
        // handled.
        Activity home = controller.start().resume().visible().get();
        TestUtil.waitFor(() -> !loading.isShowing());

        // The first start asks for the location permissions; the user goes on and then denies them.
        AlertDialog ask = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        // Going on from the prompt makes the screen request the permissions, and the wait allows
        // for that to happen after the tap.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(() -> shadowOf(home).getLastRequestedPermission() != null);
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // A denial for every permission asked, fed back with request code 1000. The common dialog
        // only appears if the screen handles that code.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(1000, asked, denied);
        // With all permissions denied, the CommonDialog asks for them to be enabled.
        Dialog common = ShadowDialog.getLatestDialog();
        assertTrue(common instanceof CommonDialog && common.isShowing());
        View shown = common.getWindow().getDecorView();
        assertTrue(shows(shown, "Prompt") && shows(shown, "取消") && shows(shown, "确定") && shows(shown,
                "In order to enhance your experience with the app, please enable Bluetooth-related permissions"));
        // Confirm closes the dialog and opens this app's details page in system settings,
        // addressed by a package: URI with the package name.
        common.findViewById(R.id.confirm).performClick();
        assertFalse(common.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void serverSettingRewritesOnlyTheHostOfEveryRequest() {
        // Holds the reply across threads. The error listener stores an empty object, so the wait
        // ends and the code check fails rather than the test waiting on.
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        String login = "/saas/mini/login/signIn?phoneNumber=13800000001&password=" + Utils.md5("123456");

        // A URL on another host still reaches the running server, because HttpUtil swaps in the
        // server setting's host and keeps the path and query. The login reply (code 1, user u1001)
        // shows this.
        HttpUtil.getData(App.getInstance().getRequestQueue(), Request.Method.GET, "https://api.vendor.example" + login,
                reply::set, error -> reply.set(new JSONObject()), null);
        TestUtil.waitFor(() -> reply.get() != null);
        assertEquals(1, reply.get().getIntValue("code"));
        assertEquals("u1001", reply.get().getJSONObject("data").getJSONObject("extra").getString("userId"));

        // With the setting cleared, a URL is sent as given, so the server's own URL still works.
        System.clearProperty("digitalKey.server");
        reply.set(null);
        HttpUtil.getData(App.getInstance().getRequestQueue(), Request.Method.GET, server.getBaseUrl() + login,
                reply::set, error -> reply.set(new JSONObject()), null);
        TestUtil.waitFor(() -> reply.get() != null);
        assertEquals(1, reply.get().getIntValue("code"));
        // Put back so the setting holds again for anything that follows.
        System.setProperty("digitalKey.server", server.getBaseUrl());
    }
}
