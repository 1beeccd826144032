/*
 * Declares the Room database over the lessee, password and Voucher tables at schema version 1, and
 * the three DAO accessors the app gets from it. A concrete class supplies each accessor, and
 * exportSchema false means no schema file is written for this version.
 */
package com.renvilio.digitalKey.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.renvilio.digitalKey.db.bean.Voucher;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.db.bean.password;
import com.renvilio.digitalKey.db.dao.LesseeDao;
import com.renvilio.digitalKey.db.dao.PasswordDao;
import com.renvilio.digitalKey.db.dao.VoucherDao;

/**
 * 本地数据库：出租方、应用密码、凭证
 */
@Database(entities = {lessee.class, password.class, Voucher.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract LesseeDao lesseeDao();

    public abstract PasswordDao passwordDao();

    public abstract VoucherDao voucherDao();

}
