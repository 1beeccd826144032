/*
 * Runs a three-tab home screen and turns a scanned QR code into an application binding. All three
 * tabs share one fragment container, and each tab's fragment is created the first time it is
 * shown. A tab click first resets every tab icon and label to normal. The matching show method
 * then highlights its own tab, hides the other fragments and shows its own. A granted result for
 * permission request 100 opens the scanner, and scanned text that parses into a complete lessee is
 * passed on to BindingApplicationActivity.
 */
package com.renvilio.digitalKey.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.databinding.ActivityMainBinding;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.fragment.HomeDiscoverFragment;
import com.renvilio.digitalKey.fragment.HomeKeyFragment;
import com.renvilio.digitalKey.fragment.HomeUserFragment;
import com.renvilio.digitalKey.utils.LogUtil;
import com.renvilio.digitalKey.viewmodels.HomeViewModel;
import com.google.zxing.client.android.MNScanManager;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by getViewModel; nothing else in this class reads it.
     */
    private HomeViewModel                          homeViewModel;
    private ActivityMainBinding                    binding;
    /**
     * The three fragment fields stay null until their tab is first shown, and hideAllFragment
     * skips any that are still null.
     */
    private com.renvilio.digitalKey.fragment.HomeKeyFragment     homeKeyFragment;
    private HomeDiscoverFragment discoverFragment;
    private HomeUserFragment                      userFragment;

    /**
     * Holds the most recent non-empty scan text, which is written only in the scan success
     * callback.
     */
    private String resultSuccess;

    @Override
    protected void initViewData() {
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void getViewModel() {
        homeViewModel = setViewModel(HomeViewModel.class);
    }

    @Override
    protected void getViewBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        // Showing the key fragment here makes it the selected tab at start; binding must already
        // be set, because the show method uses it.
        showHomeFragment();
    }

    @Override
    protected void setListener() {
        // Routes all three tab containers to onClick, which tells them apart by view id.
        binding.llUser.setOnClickListener(this);
        binding.llPass.setOnClickListener(this);
        binding.llDiscover.setOnClickListener(this);
    }

    /**
     * 隐藏所有Fragment
     */
    public void hideAllFragment() {
        // Builds and commits its own transaction, separate from the one the calling show method is
        // still filling, so hiding and showing are two commits.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (discoverFragment != null) {
            fragmentTransaction.hide(discoverFragment);
        }

        if (homeKeyFragment != null) {
            fragmentTransaction.hide(homeKeyFragment);
        }

        if (userFragment != null) {
            fragmentTransaction.hide(userFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Resetting every tab first leaves only the clicked tab highlighted; an id not matched
        // below leaves all tabs in their normal look.
        normalIcon();
        switch (v.getId()) {
            case R.id.ll_user://用户中心
                showUserFragment();
                break;
            case R.id.ll_pass://钥匙
                showHomeFragment();
                break;
            case R.id.ll_discover://发现
                showDiscoverFragment();
                break;
        }
    }

    private void normalIcon() {
        binding.ivDiscover.setImageResource(R.mipmap.ic_navigation_find);
        binding.tvDiscover.setTextColor(getColor(R.color.icon_text_normal));

        binding.ivPass.setImageResource(R.mipmap.ic_navigation_key);
        binding.tvPass.setTextColor(getColor(R.color.icon_text_normal));

        binding.ivUser.setImageResource(R.mipmap.ic_navigation_user);
        binding.tvUser.setTextColor(getColor(R.color.icon_text_normal));

    }

    /**
     * 显示发现Fragment
     */
    private void showDiscoverFragment() {
        binding.ivDiscover.setImageResource(R.mipmap.ic_navigation_find_select);
        binding.tvDiscover.setTextColor(getColor(R.color.subject_color));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Only the first call adds the fragment; later calls just show it again, because hidden
        // fragments are kept rather than removed, so each tab keeps its state across switches.
        if (discoverFragment == null) {
            discoverFragment = new HomeDiscoverFragment();
            transaction.add(R.id.fragment_container, discoverFragment);
        }
        hideAllFragment();
        transaction.show(discoverFragment);
        transaction.commit();
    }


    /**
     * 显示首页Fragment
     */
    private void showHomeFragment() {
        binding.ivPass.setImageResource(R.mipmap.ic_navigation_key_select);
        binding.tvPass.setTextColor(getColor(R.color.subject_color));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (homeKeyFragment == null) {
            homeKeyFragment = new HomeKeyFragment();
            transaction.add(R.id.fragment_container, homeKeyFragment);
        }
        hideAllFragment();
        transaction.show(homeKeyFragment);
        transaction.commit();
    }

    /**
     * 显示我的Fragment
     */
    private void showUserFragment() {
        binding.ivUser.setImageResource(R.mipmap.ic_navigation_user_select);
        binding.tvUser.setTextColor(getColor(R.color.subject_color));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (userFragment == null) {
            userFragment = new HomeUserFragment();
            transaction.add(R.id.fragment_container, userFragment);
        }
        hideAllFragment();
        transaction.show(userFragment);
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only the first grant result is checked; an empty
        // result array counts as denied.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                toastCenter("拒绝权限");
            }
        }
    }

    private void startScan() {
        MNScanManager.startScan(this, (resultCode, data) -> {
            switch (resultCode) {
                case MNScanManager.RESULT_SUCCESS: //识别成功
                    // A success with no intent asks for a rescan, while a success with empty text
                    // is dropped without a message.
                    if (data == null) {
                        toast("请重新扫码");
                        return;
                    }
                    resultSuccess = data.getStringExtra(MNScanManager.INTENT_KEY_RESULT_SUCCESS);
                    if (TextUtils.isEmpty(resultSuccess)) {
                        return;
                    }
                    disposeData(resultSuccess);
                    break;
                case MNScanManager.RESULT_FAIL: //识别失败
                    // On failure the scanner's error text is shown in a centred toast.
                    String resultError = data.getStringExtra(MNScanManager.INTENT_KEY_RESULT_ERROR);
                    toastCenter(resultError);
                    break;
            }
        });
    }

    /**
     * 处理解析的信息
     *
     * @param scanInfo 扫码拿到的信息
     */
    private void disposeData(String scanInfo) {
        lessee lessee = null;
        // A parse exception is only logged, leaving lessee null, so malformed JSON gets the same
        // toast as JSON that lacks a field.
        try {
            lessee = JSON.parseObject(scanInfo, lessee.class);
        } catch (Exception e) {
            LogUtil.e(TAG, "disposeData: 解析扫码数据失败");
        }

        // All four of app name, ticket URL, token URL and app id must be non-empty before the
        // screen opens.
        if (lessee == null ||
                TextUtils.isEmpty(lessee.getApp_name()) ||
                TextUtils.isEmpty(lessee.getTicketUrl()) ||
                TextUtils.isEmpty(lessee.getTokenUrl()) ||
                TextUtils.isEmpty(lessee.getApp_id())
        ) {
            toast("请扫描正确的码");
            return;
        }
        Intent intent = new Intent(this, BindingApplicationActivity.class);
        // The raw scanned string is forwarded, not the parsed object, so the next screen receives
        // exactly what was scanned.
        intent.putExtra("scanInfo", scanInfo);
        startActivity(intent);
    }

}
