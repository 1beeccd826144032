/*
 * Stores lessee records in SQLite through Room and exposes them as RxJava streams. The constructor
 * builds three reusable statement holders over the shared RoomDatabase: an insert adapter, an
 * update adapter keyed by uid, and a delete keyed by userId. The write methods only wrap work in a
 * Completable, so nothing touches the database until something subscribes, and each subscription
 * runs the work again. The read methods bind their argument once, when called. They then hand a
 * Callable to RxRoom, which reruns it on each lessee change and maps every row, by column name, to
 * a new lessee.
 */
package com.renvilio.digitalKey.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvilio.digitalKey.db.bean.lessee;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of LesseeDao over the lessee table. Writes return Completables that
 * run inside a transaction when subscribed. Reads return Flowables that re-query whenever lessee
 * changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LesseeDao_Impl implements LesseeDao {
  // Shared by all adapters and methods; every transaction and query in this class goes through it.
  private final RoomDatabase db;

  // Holds the INSERT and its binding for one lessee; insertAll passes whole arrays to it.
  private final EntityInsertionAdapter<lessee> insertionAdapterOfLessee;

  // Used only by update, whose handle call binds one lessee and runs the UPDATE defined below.
  private final EntityDeletionOrUpdateAdapter<lessee> updateAdapterOfLessee;

  // A reusable DELETE that deleteById must acquire before binding and release afterwards, so that
  // later calls can take it again.
  private final SharedSQLiteStatement preparedStmtOfDeleteById;

  // Runs no SQL; it only creates the statement holders that later calls reuse.
  public LesseeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Example: inserting a new lessee whose uid is 0 lets SQLite pick the next key, while
    // inserting one read back with uid 7 replaces the stored row with uid 7 instead of adding a
    // copy.
    this.insertionAdapterOfLessee = new EntityInsertionAdapter<lessee>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a lessee with no uid set gets a key from SQLite.
        // A row that conflicts on an existing key is deleted and replaced by OR REPLACE.
        return "INSERT OR REPLACE INTO `lessee` (`uid`,`app_name`,`ticketUrl`,`tokenUrl`,`app_id`,`account`,`password`,`userName`,`remark`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Called once per lessee by the adapter, with the statement cleared between rows.
      @Override
      public void bind(SupportSQLiteStatement stmt, lessee value) {
        // Indexes are 1-based and follow the column list above.
        stmt.bindLong(1, value.getUid());
        // Each of the nine text fields is checked first because bindString rejects null, so a null
        // field is stored as SQL NULL.
        if (value.getApp_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_name());
        }
        if (value.getTicketUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTicketUrl());
        }
        if (value.getTokenUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokenUrl());
        }
        if (value.getApp_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_id());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
      }
    };
    // Built once and reused for every update call, like the insert adapter.
    this.updateAdapterOfLessee = new EntityDeletionOrUpdateAdapter<lessee>(__db) {
      @Override
      public String createQuery() {
        // Every column is written back and the row is found by its uid, so the lessee passed to
        // update must carry the uid it was read with. A uid that matches no row updates nothing.
        return "UPDATE OR ABORT `lessee` SET `uid` = ?,`app_name` = ?,`ticketUrl` = ?,`tokenUrl` = ?,`app_id` = ?,`account` = ?,`password` = ?,`userName` = ?,`remark` = ?,`userId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, lessee value) {
        // Positions 1 to 10 mirror the insert binding, so a column added to one must be added to
        // both in the same order.
        stmt.bindLong(1, value.getUid());
        if (value.getApp_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_name());
        }
        if (value.getTicketUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTicketUrl());
        }
        if (value.getTokenUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokenUrl());
        }
        if (value.getApp_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_id());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserName());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        // Placeholder 11 is the uid of the WHERE clause.
        stmt.bindLong(11, value.getUid());
      }
    };
    this.preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with that userId, not just one; for example, two lessees that share
        // userId "u1" are both deleted.
        final String _query = "DELETE FROM lessee WHERE userId = ?";
        return _query;
      }
    };
  }

  // An empty array opens and commits a transaction without writing a row, and the Completable
  // still completes.
  @Override
  public Completable insertAll(final lessee... lessees) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows of one call share a transaction, so a failed row rolls back the whole call.
        db.beginTransaction();
        try {
          // Each lessee in turn is bound and run through the one compiled INSERT.
          insertionAdapterOfLessee.insert(lessees);
          // Skipped if insert throws, so endTransaction rolls back and the Completable errors with
          // the exception thrown.
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  // Completes normally even when no row matched, because the affected-row count that handle
  // returns is discarded.
  @Override
  public Completable update(final lessee lessee) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Under OR ABORT a constraint failure throws out of call, the commit is never marked,
          // and the transaction rolls back.
          updateAdapterOfLessee.handle(lessee);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  // Each new subscription runs the delete again; once the rows are gone, it removes nothing.
  @Override
  public Completable deleteById(final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement, or a separate one while another caller
        // still holds it.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // A null userId is bound as NULL and matches no row, so nothing is deleted.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The argument is bound before the transaction opens; only the execution happens inside
        // it.
        db.beginTransaction();
        try {
          // The deleted-row count is dropped, so deleting an unknown userId still completes
          // without error.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          // Released after endTransaction in the same finally block, so the statement is returned
          // for reuse even when the delete throws.
          preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  // Each emission is a new list of new lessee objects; an empty table gives an empty list rather
  // than null, so every run emits.
  @Override
  public Flowable<List<lessee>> getAll() {
    // call() runs again whenever the lessee table is invalidated, emitting the whole table each
    // time.
    final String _sql = "SELECT * FROM lessee";
    // Taken from Room's query pool with zero arguments; it goes back to the pool only through the
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction, and the table array names what RxRoom watches,
    // so writes through insertAll, update or deleteById start a new run.
    return RxRoom.createFlowable(db, false, new String[]{"lessee"}, new Callable<List<lessee>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<lessee> call() throws Exception {
        // false returns the live cursor rather than a copy, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Positions are looked up by name once per run, so the column order of SELECT * does not
          // matter; a missing column throws and errors the stream.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfTicketUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketUrl");
          final int _cursorIndexOfTokenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenUrl");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Sized from the row count, so appending rows never grows the list.
          final List<lessee> _result = new ArrayList<lessee>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final lessee _item;
            _item = new lessee();
            final int _tmpUid;
            // uid has no null check: it is read straight into the int field.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpApp_name;
            // A NULL cell becomes a null field; the same test repeats for each text column below.
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpApp_name = null;
            } else {
              _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setApp_name(_tmpApp_name);
            final String _tmpTicketUrl;
            if (_cursor.isNull(_cursorIndexOfTicketUrl)) {
              _tmpTicketUrl = null;
            } else {
              _tmpTicketUrl = _cursor.getString(_cursorIndexOfTicketUrl);
            }
            _item.setTicketUrl(_tmpTicketUrl);
            final String _tmpTokenUrl;
            if (_cursor.isNull(_cursorIndexOfTokenUrl)) {
              _tmpTokenUrl = null;
            } else {
              _tmpTokenUrl = _cursor.getString(_cursorIndexOfTokenUrl);
            }
            _item.setTokenUrl(_tmpTokenUrl);
            final String _tmpApp_id;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpApp_id = null;
            } else {
              _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
            }
            _item.setApp_id(_tmpApp_id);
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(_tmpAccount);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          // Rows come in cursor order; the query has no ORDER BY.
          return _result;
        } finally {
          // Closed in finally, so a failure while mapping a row does not leak the cursor.
          _cursor.close();
        }
      }
    });
  }

  // Several lessees may share an appId, and all of them come back in one list.
  @Override
  public Flowable<List<lessee>> findByAppId(final String appId) {
    // A null appId matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM lessee WHERE app_id = ?";
    // The appId is bound here, once, so every rerun after a table change filters by the same
    // value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    return RxRoom.createFlowable(db, false, new String[]{"lessee"}, new Callable<List<lessee>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<lessee> call() throws Exception {
        // Same row mapping as getAll, applied only to rows whose app_id equals the bound value.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfTicketUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketUrl");
          final int _cursorIndexOfTokenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenUrl");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // An appId with no rows gives an empty list, which is still emitted.
          final List<lessee> _result = new ArrayList<lessee>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final lessee _item;
            _item = new lessee();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpApp_name;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpApp_name = null;
            } else {
              _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setApp_name(_tmpApp_name);
            final String _tmpTicketUrl;
            if (_cursor.isNull(_cursorIndexOfTicketUrl)) {
              _tmpTicketUrl = null;
            } else {
              _tmpTicketUrl = _cursor.getString(_cursorIndexOfTicketUrl);
            }
            _item.setTicketUrl(_tmpTicketUrl);
            final String _tmpTokenUrl;
            if (_cursor.isNull(_cursorIndexOfTokenUrl)) {
              _tmpTokenUrl = null;
            } else {
              _tmpTokenUrl = _cursor.getString(_cursorIndexOfTokenUrl);
            }
            _item.setTokenUrl(_tmpTokenUrl);
            final String _tmpApp_id;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpApp_id = null;
            } else {
              _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
            }
            _item.setApp_id(_tmpApp_id);
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(_tmpAccount);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // If several rows share the userId, LIMIT 1 without ORDER BY returns whichever row SQLite reads
  // first.
  @Override
  public Flowable<lessee> findByUserId(final String userId) {
    // The userId is bound once below and reused on every rerun, as in findByAppId.
    final String _sql = "SELECT * FROM lessee WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // When no row matches, call() returns null and RxRoom emits nothing for that run.
    return RxRoom.createFlowable(db, false, new String[]{"lessee"}, new Callable<lessee>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public lessee call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfTicketUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketUrl");
          final int _cursorIndexOfTokenUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenUrl");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final lessee _result;
          // moveToFirst is false on an empty result, which takes the null branch below.
          if(_cursor.moveToFirst()) {
            final lessee _item;
            _item = new lessee();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpApp_name;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpApp_name = null;
            } else {
              _tmpApp_name = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setApp_name(_tmpApp_name);
            final String _tmpTicketUrl;
            if (_cursor.isNull(_cursorIndexOfTicketUrl)) {
              _tmpTicketUrl = null;
            } else {
              _tmpTicketUrl = _cursor.getString(_cursorIndexOfTicketUrl);
            }
            _item.setTicketUrl(_tmpTicketUrl);
            final String _tmpTokenUrl;
            if (_cursor.isNull(_cursorIndexOfTokenUrl)) {
              _tmpTokenUrl = null;
            } else {
              _tmpTokenUrl = _cursor.getString(_cursorIndexOfTokenUrl);
            }
            _item.setTokenUrl(_tmpTokenUrl);
            final String _tmpApp_id;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpApp_id = null;
            } else {
              _tmpApp_id = _cursor.getString(_cursorIndexOfAppId);
            }
            _item.setApp_id(_tmpApp_id);
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            _item.setAccount(_tmpAccount);
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            _item.setPassword(_tmpPassword);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            _result = _item;
          } else {
            _result = null;
          }
          // Because a null result emits no item, a subscriber that waits for one item gets nothing
          // until a row with this userId is written.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns an empty list because every mapped column is an int or a String that statements and
  // cursors handle directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
