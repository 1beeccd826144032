/*
 * Stores and reads password rows in a Room database through RxJava types. Writes return a
 * Completable whose work runs only when it is subscribed. Reads return a Flowable that re-runs its
 * SELECT whenever the password table changes. The constructor builds one insertion adapter and one
 * shared delete statement, and every call reuses them afterwards. Each write runs inside a
 * transaction that commits only if the statement finishes without throwing, and each read copies
 * cursor rows column by column into new password objects.
 */
package com.renvilio.digitalKey.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvilio.digitalKey.db.bean.password;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PasswordDao_Impl implements PasswordDao {
  private final RoomDatabase db;

  /**
   * Binds a password's three fields into the INSERT OR REPLACE statement; this one adapter serves
   * every insert call.
   */
  private final EntityInsertionAdapter<password> insertionAdapterOfPassword;

  /**
   * Compiled DELETE that is handed out by acquire and must be handed back with release after each
   * use.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteAll;

  public PasswordDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfPassword = new EntityInsertionAdapter<password>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL and leaves any other uid as it is. With uid 0 the row
        // goes in with a NULL key, while with uid 5 any stored row keyed 5 is replaced.
        return "INSERT OR REPLACE INTO `password` (`uid`,`app_password`,`create_time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, password value) {
        // Positions 1 to 3 follow the column list in createQuery, so a reorder there must be
        // matched here.
        stmt.bindLong(1, value.getUid());
        // A null app_password is stored as SQL NULL rather than raising.
        if (value.getApp_password() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApp_password());
        }
        stmt.bindLong(3, value.getCreate_time());
      }
    };
    this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM password";
        return _query;
      }
    };
  }

  @Override
  public Completable insertPassWord(final password... passwords) {
    // Nothing touches the database until the Completable is subscribed, and each subscription
    // inserts the rows again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row, so a batch is stored whole or not at all; the exception reaches the
        // subscriber as an error.
        db.beginTransaction();
        try {
          insertionAdapterOfPassword.insert(passwords);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so it goes
        // back even if the delete fails.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<password>> queryByPassword(final String app_password) {
    final String _sql = "SELECT * FROM password WHERE app_password = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL turns the condition into app_password = NULL, which SQL never treats as true,
    // so a null argument yields an empty list.
    if (app_password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, app_password);
    }
    // The Flowable runs call on subscribe and again each time the password table is reported
    // changed; the argument bound above is reused for every run.
    return RxRoom.createFlowable(db, false, new String[]{"password"}, new Callable<List<password>>() {
      @Override
      protected void finalize() {
        // The query statement is released only when this callable is collected, because every
        // emission needs it.
        _statement.release();
      }

      @Override
      public List<password> call() throws Exception {
        // Column indexes are looked up by name, and getColumnIndexOrThrow throws if the result
        // lacks one.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAppPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "app_password");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // The list is presized to the row count; no rows gives an empty list, not null.
          final List<password> _result = new ArrayList<password>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final password _item;
            _item = new password();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpApp_password;
            // A NULL app_password stays null in the object instead of being read as text.
            if (_cursor.isNull(_cursorIndexOfAppPassword)) {
              _tmpApp_password = null;
            } else {
              _tmpApp_password = _cursor.getString(_cursorIndexOfAppPassword);
            }
            _item.setApp_password(_tmpApp_password);
            final long _tmpCreate_time;
            // create_time is read with getLong and has no null branch, matching the bindLong used
            // on insert.
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<password>> query() {
    final String _sql = "SELECT * FROM password";
    // Takes no arguments, so it emits every row and emits again after any change to the table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, false, new String[]{"password"}, new Callable<List<password>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<password> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAppPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "app_password");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<password> _result = new ArrayList<password>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final password _item;
            _item = new password();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpApp_password;
            if (_cursor.isNull(_cursorIndexOfAppPassword)) {
              _tmpApp_password = null;
            } else {
              _tmpApp_password = _cursor.getString(_cursorIndexOfAppPassword);
            }
            _item.setApp_password(_tmpApp_password);
            final long _tmpCreate_time;
            _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * The empty list means these columns need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
