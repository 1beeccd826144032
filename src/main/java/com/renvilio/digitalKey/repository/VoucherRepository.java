/*
 * Fetches login and voucher data from a server chosen on each call, and saves results locally. The
 * network methods build an ApiService for the given host and run the call through
 * NetworkApi.applySchedulers with a BaseObserver. They hand a model to the callback on both the
 * success and the failure path, so callers read the outcome from the model instead of catching an
 * exception. The storage methods write lessee and voucher rows through CustomDisposable and only
 * log when they complete.
 */
package com.renvilio.digitalKey.repository;

import com.renvilio.digitalKey.api.ApiService;
import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.bean.LoginModel;
import com.renvilio.digitalKey.bean.VoucherBean;
import com.renvilio.digitalKey.db.bean.Voucher;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.net.BaseObserver;
import com.renvilio.digitalKey.net.NetworkApi;
import com.renvilio.digitalKey.utils.LogUtil;
import com.renvilio.digitalKey.utils.Utils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @ClassName: VoucherRepository
 */
public class VoucherRepository {
    private static final String TAG = "VoucherRepository";

    public void login(String serverHost, String id, String secret, BaseRepository.ResultCallBack<LoginModel> callBack) {
        LogUtil.i(TAG, "url->: 登录");
        NetworkApi.createService(ApiService.class, serverHost)
                .login(id, Utils.md5(secret))
                .compose(NetworkApi.applySchedulers(new BaseObserver<LoginModel>() {
                    @Override
                    public void onSuccess(LoginModel loginModel) {
                        callBack.result(loginModel);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure becomes a LoginModel built from 0 and the exception message,
                        // so the caller gets a model to inspect here too.
                        LoginModel loginModel = new LoginModel(0,e.getMessage());
                        callBack.result(loginModel);
                    }
                }));
    }

    public void getVoucher(String serverHost, String id, BaseRepository.ResultCallBack<VoucherBean> callBack) {
        LogUtil.i(TAG, "url->: 获取权限");
        NetworkApi.createService(ApiService.class, serverHost)
                .vouchers(id)
                .compose(NetworkApi.applySchedulers(new BaseObserver<VoucherBean>() {
                    @Override
                    public void onSuccess(VoucherBean voucherBean) {
                        callBack.result(voucherBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Same failure mapping as login: 0 plus the exception message.
                        VoucherBean voucherBean = new VoucherBean(0,e.getMessage());
                        callBack.result(voucherBean);
                    }
                }));

    }

    public void saveQrInfo(lessee qrmodel) {
        LogUtil.i(TAG, "url->: 保存用户信息");
        CustomDisposable.addDisposable(App.getDb().lesseeDao().insertAll(qrmodel), () -> {
            LogUtil.d(TAG, "saveQrInfo: 数据保存成功");
        });
    }

    public void saveVouchers(String appid,String remark,String appName,String userName,List<Voucher> vouchers) {
        // Stamps every voucher in place before the batch insert, so the caller's objects are
        // modified, and appName is stored as the tenant name. An empty list is inserted as an
        // empty batch.
        for (int i = 0;i < vouchers.size();i++){
            Voucher voucher = vouchers.get(i);
            voucher.setAppId(appid);
            voucher.setRemark(remark);
            voucher.setTenantName(appName);
            voucher.setUserName(userName);
        }
        CustomDisposable.addDisposable(App.getDb().voucherDao().insertVouchers(vouchers), () -> {
            LogUtil.d(TAG, "saveVouchers: 数据保存成功");
        });
    }

    public void queryUserId(String userId,BaseRepository.ResultBolCallBack callBack) {
        CustomDisposable.addDisposable(App.getDb().voucherDao().queryByUserId(userId), new Consumer<List<Voucher>>() {
            @Override
            public void accept(List<Voucher> vouchers) throws Exception {
                // True when at least one voucher is stored for this user id.
                callBack.result(vouchers.size() > 0);
            }
        });
    }
}
