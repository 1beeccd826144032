/*
 * Robolectric tests for MainActivity's three tabs, binding a tenant from a scanned code, the key
 * tab's rotating signed QR codes, the tenant list with editing and deleting, and the app password
 * switch. The database is seeded and read straight through the App.getDb() DAOs on the io
 * scheduler, blocking until each call is done. Screens are driven by clicks on views found by id
 * name or by visible text. RxJava's global error handler collects every error that reached no
 * subscriber, and tearDown fails the test if any was collected.
 */
package com.renvilio.digitalKey;

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.renvilio.digitalKey.TestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvilio.digitalKey.activity.BindingApplicationActivity;
import com.renvilio.digitalKey.activity.EditLesseeActivity;
import com.renvilio.digitalKey.activity.MainActivity;
import com.renvilio.digitalKey.activity.PwdVerificationActivity;
import com.renvilio.digitalKey.activity.SettingPwdActivity;
import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.db.bean.Voucher;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.db.bean.password;
import com.renvilio.digitalKey.fragment.HomeDiscoverFragment;
import com.renvilio.digitalKey.fragment.HomeKeyFragment;
import com.renvilio.digitalKey.fragment.HomeUserFragment;
import com.renvilio.digitalKey.utils.Constant;
import com.renvilio.digitalKey.utils.Utils;
import com.renvilio.digitalKey.utils.V103QrCode;
import com.renvilio.digitalKey.viewmodels.HomeKeyViewModel;

import org.apache.commons.codec.binary.Hex;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.SaasServer;

/**
 * MainActivity and the screens it leads to: tabs, binding a tenant, the key tab's QR codes, the
 * tenant list and the app password.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalKeyTest {

    private SaasServer server;
    /** What RxJava could deliver nowhere, such as a consumer's exception: on a phone, a crash. */
    private final List<Throwable> undelivered = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        // Installed before any screen starts. Any error that no subscriber takes during the test
        // lands in the list instead of RxJava's default handling, which would pass it to the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(undelivered::add);
    }

    @After
    public void tearDown() {
        // The assert comes last, so the handler reset, the clearing of the queued scan text and
        // the server stop all run even when it fails.
        RxJavaPlugins.reset();
        MNScanManager.putText(null);
        server.stop();
        assertEquals(Collections.emptyList(), undelivered);
    }

    @Test
    public void tabsShowTheirFragmentAndHighlightOnlyTheChosenOne() {
        // The key tab is the one shown at start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTab(main, HomeKeyFragment.class, R.id.tv_pass);
        main.findViewById(R.id.ll_user).performClick();
        assertTab(main, HomeUserFragment.class, R.id.tv_user);
        main.findViewById(R.id.ll_discover).performClick();
        assertTab(main, HomeDiscoverFragment.class, R.id.tv_discover);
        main.findViewById(R.id.ll_pass).performClick();
        assertTab(main, HomeKeyFragment.class, R.id.tv_pass);
    }

    @Test
    public void scannedTenantCodeOpensBindingWhichSavesTenantAndVouchers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets the text that the scan started by the bind button reports, so the scan leads
        // through the camera permission to the binding screen.
        MNScanManager.putText(tenantCode());
        View bind = fragment(main, HomeKeyFragment.class).getView().findViewById(R.id.tv_binding);
        BindingApplicationActivity binding = (BindingApplicationActivity) scan(main, bind);
        type(binding, "et_account", "13800000001");
        type(binding, "et_pwd", "123456");
        type(binding, "et_remark", "办公室");
        // Counts the toasts before binding, so assertNoToastFollows can show that a successful
        // bind adds none.
        int shown = ShadowToast.shownToastCount();
        click(binding, "绑定");
        // The success panel, one saved tenant and two saved vouchers all arrive asynchronously, so
        // they are polled together.
        waitFor(() -> binding.findViewById(R.id.rl_binging_success).getVisibility() == VISIBLE
                && lessees().size() == 1 && vouchers().size() == 2);
        assertEquals(GONE, binding.findViewById(R.id.rl_binging).getVisibility());
        assertNoToastFollows(shown);
        lessee saved = lessees().get(0);
        // The tenant takes its user id and name from the server, its remark from the form, app_id
        // from the code, and tokenUrl exactly as the code gives it.
        assertEquals(Arrays.asList("u1001", "张三", "办公室", "app-1", server.getBaseUrl() + "/"),
                Arrays.asList(saved.getUserId(), saved.getUserName(), saved.getRemark(), saved.getApp_id(), saved.getTokenUrl()));
        // the password is kept as a salted PBKDF2 hash, "salt:hash" in hex
        String[] stored = saved.getPassword().split(":");
        // Recomputes the hash from the typed password and the stored salt, with 10000 iterations
        // and a 256-bit key; the hex result must equal the stored hash.
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
                new PBEKeySpec("123456".toCharArray(), Hex.decodeHex(stored[0]), 10000, 256)).getEncoded();
        assertEquals(Hex.encodeHexString(hash), stored[1]);
        // Every voucher saved for this tenant carries the tenant's user id, remark, app id and
        // user name.
        for (Voucher v : vouchers()) {
            assertEquals(Arrays.asList("u1001", "办公室", "app-1", "张三"),
                    Arrays.asList(v.getUserId(), v.getRemark(), v.getAppId(), v.getUserName()));
        }
    }

    @Test
    public void wrongCodesAndRefusedLoginsGiveTheirMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View add = fragment(main, HomeUserFragment.class).getView().findViewById(R.id.iv_add1);
        // Neither plain text nor JSON without app_id is accepted: scan returns null because
        // nothing opens, and the wrong-code toast shows.
        for (String text : new String[]{"not json", "{\"app_name\":\"a\",\"ticketUrl\":\"t\",\"tokenUrl\":\"u\"}"}) {
            MNScanManager.putText(text);
            assertEquals(null, scan(main, add));
            assertEquals("请扫描正确的码", ShadowToast.getTextOfLatestToast());
        }

        // Seeds a voucher for user id u1002; as the last case shows, this makes the login as
        // 13800000002 report the account as already bound.
        insert(App.getDb().voucherDao().insertVouchers(Arrays.asList(voucher("u1002", "x", "qrcode"))));
        MNScanManager.putText(tenantCode());
        BindingApplicationActivity binding = (BindingApplicationActivity) scan(main, add);
        // The cases run in order on one screen: empty account, empty password, wrong password,
        // then the already-bound account.
        String[][] cases = {{"", "", "请输入账号"}, {"13800000001", "", "请输入密码"},
                {"13800000001", "000000", "账号或密码错误"}, {"13800000002", "654321", "该账号已经绑定"}};
        for (String[] c : cases) {
            type(binding, "et_account", c[0]);
            type(binding, "et_pwd", c[1]);
            click(binding, "绑定");
            waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the failures binds anything: the success panel stays hidden and no tenant is
        // saved.
        assertEquals(GONE, binding.findViewById(R.id.rl_binging_success).getVisibility());
        assertEquals(0, lessees().size());
    }

    @Test
    public void keyTabShowsSignedQrCodesOfQrcodeVouchersRedrawnEveryTwoSeconds() throws Exception {
        // Two qrcode vouchers and one card voucher are seeded, and only the qrcode ones become
        // pages, so the count is 2.
        insert(App.getDb().voucherDao().insertVouchers(Arrays.asList(voucher("u1001", "openid-a", "qrcode"),
                voucher("u1001", "openid-b", "qrcode"), voucher("u1001", "card-c", "card"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = fragment(main, HomeKeyFragment.class).getView();
        RecyclerView pages = tab.findViewById(R.id.rv_content);
        // Also waits for a laid-out child, so that page 0 can be read.
        waitFor(() -> pages.getAdapter().getItemCount() == 2 && pages.getChildCount() > 0);
        assertEquals(VISIBLE, tab.findViewById(R.id.rl_has_binding).getVisibility());
        assertEquals(GONE, tab.findViewById(R.id.rl_not_binding).getVisibility());
        ViewGroup indicator = tab.findViewById(R.id.indicator);
        assertEquals(VISIBLE, indicator.getVisibility());
        assertEquals(2, indicator.getChildCount());

        View page = pages.getChildAt(0);
        // The page label is the tenant name and the user name joined by a dash, taken from the
        // seeded voucher.
        assertEquals("示例租户-张三", ((TextView) page.findViewById(R.id.tv_remark)).getText().toString());
        ImageView qr = page.findViewById(R.id.iv_qr_code);
        assertEquals("openid-a", signedOpenId(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        // redrawn: a new code each time, the last two redraws about 2 s apart
        long[] redrawn = new long[3];
        // Each pass waits for a new Bitmap object. The first wait may end early if a redraw was
        // already close, so only the gap between the second and third redraws is measured, and it
        // must exceed 1500 ms.
        for (int i = 0; i < 3; i++) {
            Bitmap before = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            waitFor(() -> ((BitmapDrawable) qr.getDrawable()).getBitmap() != before);
            redrawn[i] = System.currentTimeMillis();
        }
        assertTrue(redrawn[2] - redrawn[1] > 1500);
    }

    @Test
    public void keyTabHidesIndicatorForOneVoucherAndShowsNotBoundForNone() {
        insert(App.getDb().voucherDao().insertVouchers(Arrays.asList(voucher("u1001", "openid-a", "qrcode"))));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = fragment(controller.get(), HomeKeyFragment.class).getView();
        RecyclerView pages = tab.findViewById(R.id.rv_content);
        waitFor(() -> pages.getAdapter().getItemCount() == 1);
        assertEquals(VISIBLE, tab.findViewById(R.id.rl_has_binding).getVisibility());
        // With only one page, the indicator stays hidden.
        assertEquals(GONE, tab.findViewById(R.id.indicator).getVisibility());

        // The vouchers are deleted behind the screen, and pause and resume then make the tab
        // reload; the empty list shows the not-bound panel.
        insert(App.getDb().voucherDao().deleteByUserId("u1001"));
        controller.pause().resume();
        waitFor(() -> pages.getAdapter().getItemCount() == 0);
        assertEquals(GONE, tab.findViewById(R.id.rl_has_binding).getVisibility());
        assertEquals(VISIBLE, tab.findViewById(R.id.rl_not_binding).getVisibility());
    }

    @Test
    public void userTabListsTenantsDeletesOneWithItsVouchersAndEditsRemark() {
        // Seeds two tenants, u1001 as 甲 and u1002 as 乙, each with one voucher, so that deleting
        // can be checked across both tables.
        insert(App.getDb().lesseeDao().insertAll(tenant("u1001", "甲"), tenant("u1002", "乙")));
        insert(App.getDb().voucherDao().insertVouchers(Arrays.asList(voucher("u1001", "a", "qrcode"),
                voucher("u1002", "b", "qrcode"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = fragment(main, HomeUserFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.rv_company);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals(VISIBLE, tab.findViewById(R.id.rl_has_binding).getVisibility());
        assertEquals("甲", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_remark)).getText().toString());

        // Deleting the second row, u1002, removes that tenant and its voucher and leaves u1001 in
        // both tables.
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> rows.getChildCount() == 1 && lessees().size() == 1 && vouchers().size() == 1);
        assertEquals("u1001", lessees().get(0).getUserId());
        assertEquals("u1001", vouchers().get(0).getUserId());

        // Edit passes the userId extra. The edit screen loads the remark asynchronously, so the
        // field is awaited before it is changed.
        rows.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("u1001", intent.getStringExtra("userId"));
        EditLesseeActivity edit = (EditLesseeActivity) start(intent);
        EditText remark = edit.findViewById(R.id.et_remark);
        waitFor(() -> "甲".equals(remark.getText().toString()));
        remark.setText("新备注");
        // Saving writes the new remark to both the tenant row and its vouchers, then shows the
        // toast and finishes.
        click(edit, "保存");
        waitFor(edit::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("新备注", lessees().get(0).getRemark());
        assertEquals("新备注", vouchers().get(0).getRemark());
    }

    @Test
    public void editWithoutUserIdClosesWithMessage() {
        // Built without the userId extra, so the screen closes at once with its message.
        EditLesseeActivity edit = Robolectric.buildActivity(EditLesseeActivity.class).setup().get();
        assertTrue(edit.isFinishing());
        assertEquals("未获取到信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchWithNoPasswordSetsOneThatMustBeTypedTwice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ImageView switchPwd = controller.get().findViewById(R.id.switch_pwd);
        // Gets the same HomeKeyViewModel that the key fragment uses. Waiting for pwdState to be
        // set and for the closed icon makes sure the password lookup is done before the tap.
        HomeKeyViewModel keyModel = new ViewModelProvider(controller.get().getSupportFragmentManager().getFragments().get(0)).get(HomeKeyViewModel.class);
        waitFor(() -> keyModel.pwdState.getValue() != null && resId(switchPwd) == R.mipmap.ic_pwd_close);
        switchPwd.performClick();
        SettingPwdActivity setting = (SettingPwdActivity) start(shadowOf(controller.get()).getNextStartedActivity());
        type(setting, "et_pwd", "1234");
        type(setting, "et_reply_pwd", "4321");
        click(setting, "确定");
        waitFor(() -> "输入密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(VISIBLE, setting.findViewById(R.id.rl_setting).getVisibility());
        // an empty password is refused, even typed twice
        type(setting, "et_pwd", "");
        type(setting, "et_reply_pwd", "");
        // Counts the toasts, because the expected message is the same text as the last one and
        // only a higher count shows that a new toast came.
        int shown = ShadowToast.shownToastCount();
        click(setting, "确定");
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(VISIBLE, setting.findViewById(R.id.rl_setting).getVisibility());
        // Neither refused attempt stored a password.
        assertTrue(passwords().isEmpty());

        type(setting, "et_pwd", "1234");
        type(setting, "et_reply_pwd", "1234");
        click(setting, "确定");
        waitFor(() -> setting.findViewById(R.id.rl_success).getVisibility() == VISIBLE && passwords().size() == 1);
        assertEquals(GONE, setting.findViewById(R.id.rl_setting).getVisibility());
        // The password is stored as Utils.md5 of the typed digits.
        assertEquals(Utils.md5("1234"), passwords().get(0).getApp_password());

        // Resuming reloads the password state, and the switch turns to the open icon.
        controller.pause().resume();
        waitFor(() -> resId(switchPwd) == R.mipmap.ic_pwd_open);
    }

    @Test
    public void switchWithPasswordVerifiesItBeforeClearing() {
        insert(App.getDb().passwordDao().insertPassWord(new password(1, Utils.md5("1234"), 0)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView switchPwd = main.findViewById(R.id.switch_pwd);
        waitFor(() -> resId(switchPwd) == R.mipmap.ic_pwd_open);
        switchPwd.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // With a password set, the tap opens verification tagged cancel instead of the setting
        // screen.
        assertEquals("cancel", intent.getStringExtra("tag"));
        PwdVerificationActivity verify = (PwdVerificationActivity) start(intent);
        type(verify, "et_pwd", "0000");
        click(verify, "确定");
        waitFor(() -> "请输入正确密码".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the stored password.
        assertEquals(1, passwords().size());

        int shown = ShadowToast.shownToastCount();
        type(verify, "et_pwd", "1234");
        click(verify, "确定");
        // The right code deletes the password and finishes, starting no other screen and showing
        // no toast.
        waitFor(() -> verify.isFinishing() && passwords().isEmpty());
        assertEquals(null, shadowOf(verify).getNextStartedActivity());
        assertNoToastFollows(shown);
    }

    // ---- helpers ----

    /** Runs the main looper for a second: the screen shows no toast beyond the first {@code shown}. */
    private static void assertNoToastFollows(int shown) {
        // A full second lets any delayed toast appear before the count is compared.
        TestUtil.runFor(1000);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    private void assertTab(MainActivity main, Class<?> shown, int label) {
        // Idles so that fragment transactions commit, then checks that only the expected fragment
        // is shown, using its class name as the failure message.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, f.getView().isShown());
        }
        assertTrue(fragment(main, shown).getView().isShown());
        // Each row holds the label id, the icon id, the selected icon and the normal icon. The
        // chosen row needs subject_color and its selected icon, and the others need
        // icon_text_normal and the normal icon.
        int[][] tabs = {{R.id.tv_pass, R.id.iv_pass, R.mipmap.ic_navigation_key_select, R.mipmap.ic_navigation_key},
                {R.id.tv_discover, R.id.iv_discover, R.mipmap.ic_navigation_find_select, R.mipmap.ic_navigation_find},
                {R.id.tv_user, R.id.iv_user, R.mipmap.ic_navigation_user_select, R.mipmap.ic_navigation_user}};
        for (int[] tab : tabs) {
            boolean chosen = tab[0] == label;
            int color = main.getColor(chosen ? R.color.subject_color : R.color.icon_text_normal);
            assertEquals(color, ((TextView) main.findViewById(tab[0])).getCurrentTextColor());
            assertEquals(chosen ? tab[2] : tab[3], resId(main.findViewById(tab[1])));
        }
    }

    /** Clicks a bind/add button, grants the camera as the system would, and returns what the scan opens. */
    private Activity scan(MainActivity main, View button) {
        // Granted before the click, so a permission check made after the result sees the camera as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        button.performClick();
        assertArrayEquals(new String[]{CAMERA}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Feeds the grant back with request code 100 as the system would, and idling then lets the
        // scan and whatever it opens run.
        main.onRequestPermissionsResult(100, new String[]{CAMERA}, new int[]{PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent next; // the permission request is recorded as a started intent too: skip it
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        // Null when the scan opened no screen, as for a rejected code.
        return next == null ? null : start(next);
    }

    /**
     * A tenant code whose two URLs point at this test's server; the wrong-code test uses similar
     * JSON without app_id.
     */
    private String tenantCode() {
        return "{\"app_name\":\"示例应用\",\"ticketUrl\":\"" + server.getBaseUrl() + "/ticket\",\"tokenUrl\":\""
                + server.getBaseUrl() + "/\",\"app_id\":\"app-1\"}";
    }

    /**
     * Fails, naming the type, when MainActivity holds no such fragment.
     */
    private static Fragment fragment(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Builds whichever Activity the intent names and passes the intent along, so its extras reach
     * onCreate.
     */
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, String id, String text) {
        // Resolves the id from its name at run time, so callers pass strings such as et_pwd.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        ((EditText) activity.findViewById(res)).setText(text);
    }

    private static void click(Activity activity, String text) {
        // Finds the first shown TextView whose text equals the given text, searching depth first
        // from the window. The assert names the text if none is found, and idling runs the work
        // the click posted.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view " + text, view != null && view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares with the CharSequence as it is. Hidden views are skipped, so an
        // invisible view with the same label is never clicked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int resId(ImageView view) {
        // 0 when there is no drawable; otherwise the resource id the drawable was made from, which
        // tells the icons apart.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Reads the QR code and checks its V103 signature with the public half of Constant.privateKey. */
    private static String signedOpenId(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // the image is the code alone, as drawn: without PURE_BARCODE the finder-pattern search
        // misses about one code in fifty
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        assertTrue(text, text.startsWith("vg://v103"));
        byte[] frame = Base64.getDecoder().decode(text.substring(9, text.length() - 4));
        int instLength = (frame[2] & 0xff) | (frame[3] & 0xff) << 8; // lengths are little-endian
        // Bytes 2 and 3 give the length of the ASCII name that starts at offset 4, and that name
        // must be vguang.
        assertEquals("vguang", new String(frame, 4, instLength, StandardCharsets.US_ASCII));
        // The signature begins after the four header bytes, the name and four more bytes, and runs
        // to the end of the frame.
        byte[] signature = Arrays.copyOfRange(frame, 4 + instLength + 4, frame.length);
        RSAPrivateCrtKey key = (RSAPrivateCrtKey) V103QrCode.getPrivateKey(Constant.privateKey);
        // Raising the signature to the key's public exponent modulo its modulus recovers the
        // signed block, a raw RSA check.
        byte[] block = new BigInteger(1, signature).modPow(key.getPublicExponent(), key.getModulus()).toByteArray();
        // PKCS#1 type 1 padding, then the data: 0300 len "103" 0400 len openId ...
        int data = 0;
        // toByteArray drops a leading zero, so the block usually starts at the type byte. Index 0
        // is always passed over, even when it is a zero sign byte, and the loop then stops at the
        // first zero byte, the end of the padding. Example: for 01 FF FF 00 03 00 the loop stops
        // at index 3 and the data starts at 4.
        while (block[data] != 0 || data == 0 && block[0] == 0) {
            data++;
        }
        byte[] source = Arrays.copyOfRange(block, data + 1, block.length);
        // The offsets follow the layout above: bytes 0-1 are a tag, 2-3 a length, 4-6 "103", 7-8
        // the next tag, 9-10 the little-endian id length, and the id starts at 11.
        assertEquals("103", new String(source, 4, 3, StandardCharsets.US_ASCII));
        int idLength = (source[9] & 0xff) | (source[10] & 0xff) << 8;
        return new String(source, 11, idLength, StandardCharsets.US_ASCII);
    }

    private static Voucher voucher(String userId, String value, String type) {
        // id and value are the same string. Tenant 示例租户 and user 张三 give the page label 示例租户-张三.
        Voucher v = new Voucher();
        v.setId(value);
        v.setUserId(userId);
        v.setValue(value);
        v.setVoucherType(type);
        v.setSubType("103");
        v.setTenantName("示例租户");
        v.setUserName("张三");
        return v;
    }

    private static lessee tenant(String userId, String remark) {
        // Fields are derived from the arguments: tenant("u1001", "甲") gives app-u1001, 应用甲 and
        // 用户甲.
        lessee l = new lessee();
        l.setApp_name("应用" + remark);
        l.setApp_id("app-" + userId);
        l.setUserId(userId);
        l.setUserName("用户" + remark);
        l.setRemark(remark);
        return l;
    }

    private static void insert(Completable completable) {
        // Runs the DAO write on the io scheduler and blocks the test until it completes.
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static List<lessee> lessees() {
        // blockingFirst takes the first emission of the DAO's stream, that is, the rows at the
        // moment of the call.
        return App.getDb().lesseeDao().getAll().subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static List<Voucher> vouchers() {
        return App.getDb().voucherDao().query().subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static List<password> passwords() {
        return App.getDb().passwordDao().query().subscribeOn(Schedulers.io()).blockingFirst();
    }
}
