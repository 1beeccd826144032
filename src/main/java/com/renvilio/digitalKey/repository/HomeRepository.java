/*
 * Reads and changes locally stored passwords, vouchers and lessee records. Each method passes a
 * DAO query or operation to CustomDisposable.addDisposable together with a handler, and that
 * handler forwards the outcome to the caller's callback, so results arrive through callbacks
 * rather than as return values. Query methods pass on lists or a single lessee exactly as
 * returned, and write methods report true from their completion handler.
 */
package com.renvilio.digitalKey.repository;

import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.db.bean.lessee;

import io.reactivex.functions.Consumer;

/**
 * @ClassName: HomeRepository
 */
public class HomeRepository {

    public void getPassWord(BaseRepository.ResultBolCallBack callBack) {
        // Reports only whether any password row exists, never the stored hash. An empty list gives
        // false.
        CustomDisposable.addDisposable(App.getDb().passwordDao().query(), passwords -> {
            callBack.result(passwords.size() > 0);
        });
    }

    public void getAllVoucher(BaseRepository.ResultVoucherCallBack callBack) {
        CustomDisposable.addDisposable(App.getDb().voucherDao().query(), vouchers -> {
            callBack.result(vouchers);
        });
    }
    public void getAllLessee(BaseRepository.ResultLesseeCallBack callBack){
        // The list passed on here comes from the lessee DAO, whatever the parameter is named.
        CustomDisposable.addDisposable(App.getDb().lesseeDao().getAll(), vouchers -> {
            callBack.result(vouchers);
        });
    }
    public void getLesseeByUserId(String userId,BaseRepository.ResultLesCallBack callBack){
        CustomDisposable.addDisposable(App.getDb().lesseeDao().findByUserId(userId), new Consumer<lessee>() {
            @Override
            public void accept(lessee vouchers) throws Exception {
                callBack.result(vouchers);
            }
        });
    }

    public void updateLessee(lessee app, BaseRepository.ResultBolCallBack callBack) {
        // The callback only ever receives true, from the completion handler. It is not called with
        // false here.
        CustomDisposable.addDisposable(App.getDb().lesseeDao().update(app), () -> {
            callBack.result(true);
        });
    }
    public void deleteLessee(String appId,BaseRepository.ResultBolCallBack callBack) {
        CustomDisposable.addDisposable(App.getDb().lesseeDao().deleteById(appId), () -> {
            callBack.result(true);
        });
    }
    public void updateVoucher(String remark,String userId,BaseRepository.ResultBolCallBack callBack) {

        CustomDisposable.addDisposable(App.getDb().voucherDao().update(remark,userId), () -> {
            callBack.result(true);
        });
    }
    public void deleteVoucher(String userId,BaseRepository.ResultBolCallBack callBack) {

        CustomDisposable.addDisposable(App.getDb().voucherDao().deleteByUserId(userId), () -> {
            callBack.result(true);
        });
    }


}
