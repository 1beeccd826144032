/*
 * Holds the callback interfaces through which the repositories hand database and network results
 * back to callers. The class itself has no state or behaviour.
 */
package com.renvilio.digitalKey.repository;

import com.renvilio.digitalKey.bean.BaseModel;
import com.renvilio.digitalKey.db.bean.Voucher;
import com.renvilio.digitalKey.db.bean.lessee;

import java.util.List;

/**
 * @ClassName: BaseRepository
 */
public class BaseRepository {


    public interface ResultCallBack<T extends BaseModel> {
        void result(T model);
    }

    public interface ResultLesseeCallBack {
        void result(List<lessee> lessee);

    }

    public interface ResultLesCallBack {
        void result(lessee lessee);

    }

    public interface ResultVoucherCallBack {
        void result(List<Voucher> vouchers);
    }
    public interface ResultBolCallBack {
        /**
         * The repositories also use this for plain success flags on updates and deletes, not only
         * for password checks.
         */
        void result(boolean isPw);
    }

}
