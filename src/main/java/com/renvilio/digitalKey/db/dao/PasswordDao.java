/*
 * Declares Room access to the password table: an insert and a delete-all that run as Completables,
 * and two queries whose Flowables emit full lists again when the table changes.
 */
package com.renvilio.digitalKey.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvilio.digitalKey.db.bean.password;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract interface PasswordDao {

    /**
     * REPLACE overwrites a row that conflicts on a key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertPassWord(password... passwords);

    @Query("DELETE FROM password")
    public abstract Completable deleteAll();

    @Query("SELECT * FROM password WHERE app_password = :app_password")
    public abstract Flowable<List<password>> queryByPassword(String app_password);

    @Query("SELECT * FROM password")
    public abstract Flowable<List<password>> query();

}
