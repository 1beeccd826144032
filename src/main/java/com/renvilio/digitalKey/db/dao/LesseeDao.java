/*
 * Declares the queries and writes on the lessee table as RxJava types. The Flowable queries emit
 * again whenever the table changes, and the Completable writes do their work only when subscribed,
 * so a caller that never subscribes changes nothing.
 */
package com.renvilio.digitalKey.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvilio.digitalKey.db.bean.lessee;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract interface LesseeDao {

    @Query("SELECT * FROM lessee")
    public abstract Flowable<List<lessee>> getAll();

    /**
     * Emits a list, empty when nothing matches, and a fresh one after each change to the table.
     */
    @Query("SELECT * FROM lessee WHERE app_id = :appId")
    public abstract Flowable<List<lessee>> findByAppId(String appId);

    /**
     * Emits nothing while no lessee has this userId.
     */
    @Query("SELECT * FROM lessee WHERE userId = :userId LIMIT 1")
    public abstract Flowable<lessee> findByUserId(String userId);

    /**
     * REPLACE means a lessee whose uid already exists overwrites that row, while uid 0 adds a new
     * one; several lessees can go in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Completable insertAll(lessee... lessees);

    /**
     * Matches the row by uid, so the lessee must be one read from the table.
     */
    @Update
    public abstract Completable update(lessee lessee);

    /**
     * Matches on userId, not uid, so every row with that value goes; with no match the Completable
     * still completes.
     */
    @Query("DELETE FROM lessee WHERE userId = :userId")
    public abstract Completable deleteById(String userId);

}
