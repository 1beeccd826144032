/*
 * Loads one renter record by user id into lessees for editing and saves the edited record back
 * through HomeRepository. update must follow a load, because it writes whatever lessees holds. It
 * then updates, with the record's remark, the vouchers that share the record's user id.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.repository.BaseRepository;
import com.renvilio.digitalKey.repository.HomeRepository;

public class EditLesseeViewModel extends BaseViewModel {
    public MutableLiveData<lessee> lessees = new MutableLiveData<>();
    private final HomeRepository homeRepository = new HomeRepository();
    public MutableLiveData<Boolean> updateResult = new MutableLiveData<>();

    public EditLesseeViewModel(Application application) {
        super(application);
    }

    /**
     * 获取出租方信息
     *
     * @param uid 用户id
     */
    public void getLesseeByUserId(String uid) {
        homeRepository.getLesseeByUserId(uid, new BaseRepository.ResultLesCallBack() {
            @Override
            public void result(lessee lessee) {
                lessees.setValue(lessee);
            }
        });
    }

    /**
     * 更新出租方信息
     */
    public void update() {
        // Without a loaded record, nothing is written and false is reported.
        if (lessees.getValue()==null){
            updateResult.setValue(false);
            return;
        }
        homeRepository.updateLessee(lessees.getValue(), new BaseRepository.ResultBolCallBack() {
            @Override
            public void result(boolean lesseeUpdated) {
                // The voucher update runs after the renter update returns, whatever that update
                // returned. Only the voucher update's outcome is published on updateResult.
                homeRepository.updateVoucher(lessees.getValue().getRemark(), lessees.getValue().getUserId(), new BaseRepository.ResultBolCallBack() {
                    @Override
                    public void result(boolean voucherUpdated) {
                        updateResult.setValue(voucherUpdated);
                    }
                });
            }
        });
    }
}
