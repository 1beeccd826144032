/*
 * Robolectric tests that drive the device screens end to end, through real clicks and the HTTP
 * calls those clicks make to a SaasServer. Each test first logs in through LauncherSteps as one of
 * two accounts: as the assertions show, 13800000001 has one bound device and 13800000002 has none.
 * Screen changes are followed with LauncherSteps.next, asynchronous results are polled with
 * TestUtil.waitFor, and posted work is run by idling the main looper. The QR tests decode the
 * drawn bitmap with ZXing and check the JSON fields it carries.
 */
package com.renvilio.digitalKey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renvilio.digitalKey.activity.AddDeviceActivity;
import com.renvilio.digitalKey.activity.DevicesActivity;
import com.renvilio.digitalKey.activity.ExhibitionHomeActivity;
import com.renvilio.digitalKey.activity.InviteActivity;
import com.renvilio.digitalKey.activity.LanguageConfigActivity;
import com.renvilio.digitalKey.activity.MineActivity;
import com.renvilio.digitalKey.activity.NetConfigActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.Arrays;

import stubserver.SaasServer;

/**
 * The home screen, adding, listing, configuring and deleting devices, inviting, and the Bluetooth
 * and permission flow of HttpBaseActivity, against the stand-in server. Bluetooth stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {

    /**
     * Started in setUp and stopped in tearDown, so each test runs against its own server instance.
     */
    private SaasServer server;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeListsDevicesFollowsSelectionAndRefreshes() throws Exception {
        LauncherSteps.logIn("13800000001", "123456");
        ExhibitionHomeActivity home = Robolectric.buildActivity(ExhibitionHomeActivity.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.recycler_view);
        // The strip fills only after the device list comes back over HTTP, so the count is polled
        // rather than read at once.
        TestUtil.waitFor(() -> strip.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, home.findViewById(R.id.rl_not_binding).getVisibility());

        // Binds a second device straight through the server API, without the add screen. The name
        // is URL-encoded because it is non-ASCII text in a query string.
        LauncherSteps.call("POST", "/saas/mini/device/insertBySn?uuid=DW200A0002&name=" + URLEncoder.encode("前门", "UTF-8") + "&model=DW200");
        // Refresh does not reload in place: it finishes this home and starts a new one, and the
        // next line moves on to that new home.
        home.findViewById(R.id.iv_refresh).performClick();
        assertTrue(home.isFinishing());
        home = LauncherSteps.next(home, ExhibitionHomeActivity.class);
        RecyclerView strip2 = home.findViewById(R.id.recycler_view);
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        // The strip and the pager are both fed the device list, so both must report two items.
        TestUtil.waitFor(() -> strip2.getAdapter().getItemCount() == 2);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("会议室门锁", stripName(strip2, 0).getText().toString());
        assertEquals("前门", stripName(strip2, 1).getText().toString());
        // After a fresh load the first device is the selected one.
        assertSelected(strip2, 0);

        // Selection works both ways: turning the pager to page 1 recolors the strip, and tapping
        // strip item 0 moves the pager back to 0.
        pager.setCurrentItem(1);
        assertSelected(strip2, 1);
        laidOut(strip2).getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertSelected(strip2, 0);

        // The mine icon starts MineActivity; it is only checked as the next started intent, not
        // built.
        home.findViewById(R.id.iv_mine).performClick();
        assertEquals(MineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles the main looper so that pending layout passes run. RecyclerView creates its child
     * views only during layout, so without this getChildAt could return null or out-of-date rows.
     */
    private static RecyclerView laidOut(RecyclerView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Uses the child index as the adapter position, which holds while no item has scrolled off the
     * start of the strip.
     */
    private static TextView stripName(RecyclerView strip, int position) {
        return laidOut(strip).getChildAt(position).findViewById(R.id.device_name);
    }

    /**
     * Selection shows only as a text color. The chosen item must be 0xFF4F83E3 and every other
     * item 0xFFBEBBBB, so each item is checked and not just the chosen one.
     */
    private static void assertSelected(RecyclerView strip, int position) {
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            assertEquals(i == position ? 0xFF4F83E3 : 0xFFBEBBBB, stripName(strip, i).getCurrentTextColor());
        }
    }

    @Test
    public void emptyHomeOffersAddingAndAddedDeviceIsListed() throws Exception {
        // This account has no devices, so the not-bound panel appears once the empty list arrives,
        // and tapping it opens the add screen.
        LauncherSteps.logIn("13800000002", "654321");
        ExhibitionHomeActivity home = Robolectric.buildActivity(ExhibitionHomeActivity.class).setup().get();
        View notBound = home.findViewById(R.id.rl_not_binding);
        TestUtil.waitFor(() -> notBound.getVisibility() == View.VISIBLE);
        notBound.performClick();
        AddDeviceActivity add = LauncherSteps.next(home, AddDeviceActivity.class);
        EditText uuid = add.findViewById(R.id.et_sn);
        EditText name = add.findViewById(R.id.et_name);
        View button = add.findViewById(R.id.btn_continue);
        name.setText("前门");
        // Validation checks the uuid before the name: with only the name filled the uuid message
        // shows, and with only the uuid filled the name message shows.
        button.performClick();
        assertEquals("设备uuid，不能为空", ShadowToast.getTextOfLatestToast());
        uuid.setText("DW200A0002");
        name.setText("");
        button.performClick();
        assertEquals("设备名称，不能为空", ShadowToast.getTextOfLatestToast());

        // The server answers this uuid as bound to another user, so the toast appears and no
        // screen is started.
        uuid.setText("DW200A0001");
        name.setText("前门");
        button.performClick();
        TestUtil.waitFor(() -> "设备已被其他用户绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(add).getNextStartedActivity());

        // Only the uuid changes here; the name field still holds 前门 from the attempt before.
        uuid.setText("DW200A0002");
        button.performClick();
        ExhibitionHomeActivity newHome = LauncherSteps.next(add, ExhibitionHomeActivity.class);
        // A successful add finishes both the add screen and the home that opened it, and opens a
        // fresh home that lists the new device.
        assertTrue(add.isFinishing() && home.isFinishing());
        RecyclerView strip = newHome.findViewById(R.id.recycler_view);
        TestUtil.waitFor(() -> strip.getAdapter().getItemCount() == 1);
        assertEquals("前门", stripName(strip, 0).getText().toString());
        assertEquals(View.GONE, newHome.findViewById(R.id.rl_not_binding).getVisibility());
    }

    @Test
    public void devicesListConfiguresAndDeletes() throws Exception {
        LauncherSteps.logIn("13800000001", "123456");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The devices list is reached from the mine screen, the way a user gets there.
        mine.findViewById(R.id.ll_devices).performClick();
        DevicesActivity devices = LauncherSteps.next(mine, DevicesActivity.class);
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("会议室门锁", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());

        // The config dialog's items map to these screens in order: item 0 opens network config and
        // item 1 opens language config.
        Class<?>[] screens = {NetConfigActivity.class, LanguageConfigActivity.class};
        for (int item = 0; item < 2; item++) {
            // Each round reopens the config dialog from the row and then picks the item by
            // position, with the id set to the same index.
            row.findViewById(R.id.tv_config).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
            Intent intent = shadowOf(devices).getNextStartedActivity();
            assertEquals(screens[item].getName(), intent.getComponent().getClassName());
            // Both screens receive the device model, DW200, as the firmwareProtocol extra.
            assertEquals("DW200", intent.getStringExtra("firmwareProtocol"));
        }

        // Delete removes the only device with no confirmation step, finishes the list and opens
        // home, which then shows the not-bound panel and an empty strip.
        row.findViewById(R.id.tv_delete).performClick();
        ExhibitionHomeActivity home = LauncherSteps.next(devices, ExhibitionHomeActivity.class);
        assertTrue(devices.isFinishing());
        TestUtil.waitFor(() -> home.findViewById(R.id.rl_not_binding).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void netConfigShowsTheReturnedQrCode() throws Exception {
        NetConfigActivity config = netConfig();
        // With no radio touched, the defaults send netType 0 and netMode 0; later, choosing wifi
        // and static turns each of them to 1.
        config.findViewById(R.id.btn_net_generate_config).performClick();
        JSONObject sent = qrContent(config.findViewById(R.id.iv_net_qr));
        assertEquals(0, (int) sent.getInteger("netType"));
        assertEquals(0, (int) sent.getInteger("netMode"));
        assertEquals("DW200", sent.getString("firmwareProtocol"));
        config.findViewById(R.id.iv_back).performClick();
        assertTrue(config.isFinishing());
    }

    @Test
    public void staticModeNeedsAllFourFieldsAndWifiSendsItsSettings() throws Exception {
        NetConfigActivity config = netConfig();
        View staticFields = config.findViewById(R.id.ll_static);
        // radio_static shows the static fields, and radio_dynamic hides them again at the end of
        // the test.
        config.findViewById(R.id.radio_static).performClick();
        assertEquals(View.VISIBLE, staticFields.getVisibility());
        config.findViewById(R.id.radio_wifi).performClick();
        assertEquals(View.VISIBLE, config.findViewById(R.id.ll_wifi).getVisibility());
        ((EditText) config.findViewById(R.id.et_wifi_name)).setText("office");
        ((EditText) config.findViewById(R.id.et_wifi_password)).setText("p&ss 1");
        ((EditText) config.findViewById(R.id.et_ip_address)).setText("192.168.1.20");
        ((EditText) config.findViewById(R.id.et_subnet_mask)).setText("255.255.255.0");
        ((EditText) config.findViewById(R.id.et_gateway)).setText("192.168.1.1");
        // Every static field but DNS is filled, so validation refuses and shows the static-mode
        // message. Idling lets any work posted by the click run before the toast is read.
        config.findViewById(R.id.btn_net_generate_config).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("入网模式为静态时，ip、网关、子网掩码、dns不可为空", ShadowToast.getTextOfLatestToast());

        ((EditText) config.findViewById(R.id.et_dns)).setText("8.8.8.8");
        // With DNS filled the code is generated. The password holds & and a space, and it must
        // come back unchanged in the decoded JSON.
        config.findViewById(R.id.btn_net_generate_config).performClick();
        JSONObject sent = qrContent(config.findViewById(R.id.iv_net_qr));
        assertEquals(1, (int) sent.getInteger("netType"));
        assertEquals(1, (int) sent.getInteger("netMode"));
        assertEquals("office", sent.getString("wifiSsid"));
        assertEquals("p&ss 1", sent.getString("wifiPassword"));
        assertEquals("192.168.1.20", sent.getString("netIp"));
        assertEquals("255.255.255.0", sent.getString("netMask"));
        assertEquals("192.168.1.1", sent.getString("netGateway"));
        assertEquals("8.8.8.8", sent.getString("netDns"));

        config.findViewById(R.id.radio_dynamic).performClick();
        assertEquals(View.GONE, staticFields.getVisibility());
    }

    /**
     * Logs in and opens network config directly, with the firmwareProtocol extra that the devices
     * list would have passed.
     */
    private NetConfigActivity netConfig() throws Exception {
        LauncherSteps.logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetConfigActivity.class).putExtra("firmwareProtocol", "DW200");
        return Robolectric.buildActivity(NetConfigActivity.class, intent).setup().get();
    }

    @Test
    public void languageConfigShowsTheQrCodeForTheChosenLanguage() throws Exception {
        LauncherSteps.logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageConfigActivity.class).putExtra("firmwareProtocol", "DW200");
        LanguageConfigActivity config = Robolectric.buildActivity(LanguageConfigActivity.class, intent).setup().get();
        ImageView qr = config.findViewById(R.id.iv_other_qr);
        config.findViewById(R.id.btn_other_generate_config).performClick();
        JSONObject sent = qrContent(qr);
        // With the default choice, sysInfo.language is 0; choosing English must turn it to 1.
        assertEquals(0, (int) sent.getJSONObject("sysInfo").getInteger("language"));
        assertEquals("DW200", sent.getString("firmwareProtocol"));

        config.findViewById(R.id.rb_english).performClick();
        // Hiding the image first makes qrContent wait for the new code. Otherwise it would find
        // the old image already visible and decode the previous language.
        qr.setVisibility(View.GONE);
        config.findViewById(R.id.btn_other_generate_config).performClick();
        assertEquals(1, (int) qrContent(qr).getJSONObject("sysInfo").getInteger("language"));
    }

    /** Waits for the QR image to show and reads the text it encodes. */
    private static JSONObject qrContent(ImageView view) throws Exception {
        TestUtil.waitFor(() -> view.getVisibility() == View.VISIBLE);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills ARGB ints row by row with a stride of width, the layout that
        // RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // HybridBinarizer turns the luminance into black and white; the decoded text is parsed as
        // JSON for the field checks.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return JSON.parseObject(new QRCodeReader().decode(image).getText());
    }

    @Test
    public void inviteChecksPhoneAndNameAndReportsTheResult() throws Exception {
        LauncherSteps.logIn("13800000001", "123456");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        EditText phone = invite.findViewById(R.id.et_phone);
        EditText name = invite.findViewById(R.id.et_name);
        View commit = invite.findViewById(R.id.tv_commit);
        name.setText("王五");
        // A ten-digit number fails the phone check, and the phone is checked before the name.
        phone.setText("1390000000");
        commit.performClick();
        assertEquals("请填写真实手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000003");
        name.setText("");
        commit.performClick();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());

        name.setText("王五");
        // The first invite of 13900000003 succeeds, and repeating the same invite ends with the
        // failure toast.
        commit.performClick();
        TestUtil.waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        commit.performClick();
        TestUtil.waitFor(() -> "邀请失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstHomeVisitAsksForPermissionsOnceAndDenialShowsItsDialog() throws Exception {
        LauncherSteps.logIn("13800000002", "654321");
        ExhibitionHomeActivity home = Robolectric.buildActivity(ExhibitionHomeActivity.class).setup().get();
        // The first home visit shows a rationale alert before any request, and its positive button
        // triggers the request.
        AlertDialog ask = lastAlert();
        assertTrue(ask.isShowing());
        assertEquals("请开启定位服务授权以获取周边设备扫描连接", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The request uses code 1000 and asks for the two location permissions and then the two
        // Bluetooth ones, in this order.
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, request.requestedPermissions);

        // Robolectric does not answer permission requests by itself, so every permission is denied
        // by calling the result callback by hand.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // The denial dialog is a custom dialog with message and confirm ids, not an AlertDialog.
        // Its confirm button opens this app's details page in system settings.
        Dialog denial = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) denial.findViewById(R.id.message)).getText().toString().contains("Bluetooth-related permissions"));
        denial.findViewById(R.id.confirm).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // A second home is built, but the latest alert is still the first one, so the rationale
        // and the request come only on the first visit.
        Robolectric.buildActivity(ExhibitionHomeActivity.class).setup();
        assertEquals(ask, lastAlert());
    }

    /**
     * Goes through every dialog shown so far and keeps the last AlertDialog, so custom dialogs
     * such as the denial one are skipped. Returns null if no AlertDialog was shown.
     */
    private static AlertDialog lastAlert() {
        AlertDialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                last = (AlertDialog) dialog;
            }
        }
        return last;
    }

    @Test
    public void bluetoothOffShowsTheTipOnEveryScreenAndTapAsksToTurnItOn() throws Exception {
        LauncherSteps.logIn("13800000002", "654321");
        ExhibitionHomeActivity home = Robolectric.buildActivity(ExhibitionHomeActivity.class).setup().get();
        View notBound = home.findViewById(R.id.rl_not_binding);
        TestUtil.waitFor(() -> notBound.getVisibility() == View.VISIBLE);
        notBound.performClick();
        AddDeviceActivity add = LauncherSteps.next(home, AddDeviceActivity.class);
        // Before any state change arrives, the tip on home stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_adapter_tip).getVisibility());

        // One app-wide broadcast reaches both live screens, so the tip follows the broadcast
        // whichever screen is in front.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_adapter_tip).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_adapter_tip).getVisibility());

        add.findViewById(R.id.tv_adapter_states).performClick();
        // Tapping the state text starts the system enable-Bluetooth request for a result. A
        // RESULT_CANCELED reply is fed back, and the screen answers with the please-turn-on toast.
        ShadowActivity.IntentForResult enable = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        shadowOf(add).receiveResult(enable.intent, Activity.RESULT_CANCELED, null);
        assertEquals(add.getString(R.string.please_turn_on_bluetooth), ShadowToast.getTextOfLatestToast());
    }
}
