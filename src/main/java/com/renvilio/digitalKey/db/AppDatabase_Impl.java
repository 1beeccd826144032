/*
 * Implements AppDatabase on the SupportSQLite helper described by the builder's configuration.
 * createOpenHelper wires a RoomOpenHelper delegate that builds or drops the three tables and
 * attaches the invalidation tracker on every open. createInvalidationTracker names the same three
 * tables, so writes through any DAO reach observers of those tables. The accessors create each DAO
 * lazily, at most once, under the instance lock, and every DAO shares this database instance.
 */
package com.renvilio.digitalKey.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvilio.digitalKey.db.dao.LesseeDao;
import com.renvilio.digitalKey.db.dao.LesseeDao_Impl;
import com.renvilio.digitalKey.db.dao.PasswordDao;
import com.renvilio.digitalKey.db.dao.PasswordDao_Impl;
import com.renvilio.digitalKey.db.dao.VoucherDao;
import com.renvilio.digitalKey.db.dao.VoucherDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room-backed implementation of AppDatabase. Room.databaseBuilder finds it by name. It creates the
 * lessee, password and Voucher tables on first open and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile makes a DAO written inside the lock visible to the unlocked first read in its
  // accessor.
  private volatile LesseeDao _lesseeDao;

  private volatile PasswordDao _passwordDao;

  private volatile VoucherDao _voucherDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper stores the identity hash in room_master_table when the tables are created and
    // checks it on every later open, so the hash must change whenever a table below changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each column follows an entity field, and uid is the autoincrement key. Primitive fields
        // (uid, state, create_time) are NOT NULL since an int or long cannot hold null, while
        // every String column stays nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lessee` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_name` TEXT, `ticketUrl` TEXT, `tokenUrl` TEXT, `app_id` TEXT, `account` TEXT, `password` TEXT, `userName` TEXT, `remark` TEXT, `userId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `password` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_password` TEXT, `create_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `createById` TEXT, `createTime` TEXT, `updateById` TEXT, `updateTime` TEXT, `tenantId` TEXT, `tenantName` TEXT, `name` TEXT, `value` TEXT, `voucherType` TEXT, `subType` TEXT, `state` INTEGER NOT NULL, `userId` TEXT, `appId` TEXT, `remark` TEXT, `userName` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the helper rebuilds the schema from scratch, and every row of all three tables
        // is lost.
        _db.execSQL("DROP TABLE IF EXISTS `lessee`");
        _db.execSQL("DROP TABLE IF EXISTS `password`");
        _db.execSQL("DROP TABLE IF EXISTS `Voucher`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls the builder's callbacks itself after this.
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The invalidation tracker is what re-runs the Flowable queries after a write, so it must
        // be attached to every opened database.
        internalInitInvalidationTracker(_db);
      }
    }, "0e1f3bc53db78018ad670706f522a1c4");
    // The database file is named by config.name; a null name gives an in-memory database that
    // disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder and decides which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only tables named here can notify observers; a table left out would never re-run the
    // Flowable queries that read it.
    return new InvalidationTracker(this, "lessee", "password", "Voucher");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the tables; false says no entity declares foreign keys, so none
    // have to be handled during the clear.
    performClear(false, "lessee", "password", "Voucher");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the DAO interfaces and values the converter classes each implementation reports,
    // which the database checks against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LesseeDao.class, LesseeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PasswordDao.class, PasswordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoucherDao.class, VoucherDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LesseeDao lesseeDao() {
    // Double-checked creation: the unlocked read returns fast once the DAO exists, and the
    // re-check inside the lock stops two threads from each making one. Example: A and B both see
    // null, A builds the DAO, then B enters the lock, finds it set and returns the same instance.
    if (_lesseeDao != null) {
      return _lesseeDao;
    } else {
      synchronized(this) {
        if(_lesseeDao == null) {
          _lesseeDao = new LesseeDao_Impl(this);
        }
        return _lesseeDao;
      }
    }
  }

  @Override
  public PasswordDao passwordDao() {
    // Same double-checked creation as lesseeDao, guarded by the same instance lock.
    if (_passwordDao != null) {
      return _passwordDao;
    } else {
      synchronized(this) {
        if(_passwordDao == null) {
          _passwordDao = new PasswordDao_Impl(this);
        }
        return _passwordDao;
      }
    }
  }

  @Override
  public VoucherDao voucherDao() {
    // Same double-checked creation as lesseeDao; the Flowable and Completable work of every DAO
    // runs against this one database.
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }
}
