/*
 * Declares the Voucher table operations as Room queries that return RxJava types; all but one read
 * and the insert are keyed by userId.
 */
package com.renvilio.digitalKey.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvilio.digitalKey.db.bean.Voucher;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract interface VoucherDao {

    /**
     * LIMIT 1 caps the list at one voucher, and an empty list means no match.
     */
    @Query("SELECT * FROM Voucher WHERE userId = :userId LIMIT 1")
    public abstract Flowable<List<Voucher>> queryByUserId(String userId);

    /**
     * REPLACE overwrites a stored row whose key conflicts with an inserted one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertVouchers(List<Voucher> Vouchers);

    @Query("DELETE FROM Voucher WHERE userId = :userId")
    public abstract Completable deleteByUserId(String userId);

    /**
     * Only rows whose voucherType equals the literal qrcode are returned.
     */
    @Query("SELECT * FROM Voucher WHERE voucherType = 'qrcode'")
    public abstract Flowable<List<Voucher>> query();

    /**
     * Sets the same remark on every row with that userId.
     */
    @Query("UPDATE Voucher SET remark=:remark WHERE userId = :userId")
    public abstract Completable update(String remark, String userId);

}
