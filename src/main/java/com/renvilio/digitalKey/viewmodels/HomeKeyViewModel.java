/*
 * Supplies the home key screen with observable data: a fixed list of key types built once on first
 * request, the stored vouchers loaded through HomeRepository, and a password result tagged with a
 * caller-supplied flag. Each load writes its result into its own LiveData field, and observers
 * read it from there. Only the key-type list is cached; the other two are fetched again on every
 * call.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.bean.KeyTypeBean;
import com.renvilio.digitalKey.bean.PassWordBean;
import com.renvilio.digitalKey.db.bean.Voucher;
import com.renvilio.digitalKey.repository.HomeRepository;

import java.util.ArrayList;
import java.util.List;

public class HomeKeyViewModel extends BaseViewModel {

    public MutableLiveData<List<KeyTypeBean>> KeyTypes;

    public MutableLiveData<PassWordBean> pwdState = new MutableLiveData<>();

    public MutableLiveData<List<Voucher>> voucherData = new MutableLiveData<>();

    private final HomeRepository repository = new HomeRepository();

    public HomeKeyViewModel(Application mApplication) {
        super(mApplication);
    }

    public MutableLiveData<List<KeyTypeBean>> getOptions() {
        if (KeyTypes == null) {
            // KeyTypes is assigned before getUserInfo runs, so the getOptions call inside
            // getUserInfo finds a non-null field and returns it instead of recursing.
            KeyTypes = new MutableLiveData<>();
            getUserInfo();
        }
        return KeyTypes;
    }

    private void getUserInfo() {
        List<KeyTypeBean> list = new ArrayList<>();
        KeyTypeBean groundKey = new KeyTypeBean();
        groundKey.setName("二维码");
        groundKey.setDescribe("扫描二维码进入");
        groundKey.setMipmap(R.mipmap.ic_home_qr);
        // QR is the only option in the list, so it starts selected.
        groundKey.setSelect(true);
        groundKey.setType("QR");
        list.add(groundKey);
        getOptions().setValue(list);
    }

    // 获取全部授权密钥
    public void getAllVoucher() {
        repository.getAllVoucher(vouchers -> voucherData.setValue(vouchers));
    }

    // 获取认领密码
    public void getApplicationPwd(int flag) {
        repository.getPassWord(data -> {
            // flag passes through unchanged, so an observer of pwdState can tell which request
            // produced the password.
            PassWordBean passWordBean = new PassWordBean(data, flag);
            pwdState.setValue(passWordBean);
        });
    }
}
