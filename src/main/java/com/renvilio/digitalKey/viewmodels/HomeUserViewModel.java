/*
 * Loads the list of lessees and deletes a lessee together with their vouchers through
 * HomeRepository. Each result is published through a LiveData field.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.repository.HomeRepository;

import java.util.List;

public class HomeUserViewModel extends BaseViewModel {

    // 用户数据
    public MutableLiveData<List<lessee>> lessees = new MutableLiveData<>();

    // 删除租借信息
    public MutableLiveData<Integer> deletePosition = new MutableLiveData<>();

    private final HomeRepository homeRepository = new HomeRepository();

    public HomeUserViewModel(Application application) {
        super(application);
    }

    // 获取用户信息, 获取租借者信息
    public void getLessee() {
        homeRepository.getAllLessee(list -> lessees.setValue(list));
    }


    // 删除租借信息
    public void removeLessees(int position, String uid) {
        // Voucher deletion starts only inside the lessee-deletion callback. The list position is
        // published only after both steps finish, so an observer can remove that row.
        homeRepository.deleteLessee(uid, ret -> {
            homeRepository.deleteVoucher(uid, deleted -> {
                deletePosition.setValue(position);
            });
        });
    }
}
