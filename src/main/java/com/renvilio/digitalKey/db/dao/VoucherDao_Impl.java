/*
 * Implements the Voucher table operations on Room with RxJava. Insert, delete by userId and the
 * remark update are Completables, while the two reads are Flowables of Voucher lists. Writes do
 * nothing until subscribed and then run inside a transaction that commits only when the statement
 * completes without throwing. The constructor prepares one insertion adapter and two shared
 * statements, which every call reuses and hands back after each use. Reads re-run their SELECT
 * each time the Voucher table changes and copy all seventeen columns of each row into a new
 * Voucher.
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

import com.renvilio.digitalKey.db.bean.Voucher;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl implements VoucherDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase db;

  // Writes a whole Voucher with one INSERT OR REPLACE; it is built once and reused by
  // insertVouchers for every element.
  private final EntityInsertionAdapter<Voucher> insertionAdapterOfVoucher;

  // Compiled DELETE keyed by userId. Each call borrows it with acquire and returns it with
  // release.
  private final SharedSQLiteStatement preparedStmtOfDeleteByUserId;

  // Compiled UPDATE of remark, shared in the same acquire and release pattern as the delete
  // statement.
  private final SharedSQLiteStatement preparedStmtOfUpdate;

  // Must run before any method, since it builds the adapter and both shared statements on the same
  // database the transactions use.
  public VoucherDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfVoucher = new EntityInsertionAdapter<Voucher>(__db) {
      @Override
      public String createQuery() {
        // There are seventeen placeholders, one per column in this order. nullif turns a uid of 0
        // into NULL so that row is inserted with a NULL key, while a nonzero uid such as 7
        // replaces any row already holding 7.
        return "INSERT OR REPLACE INTO `Voucher` (`uid`,`id`,`createById`,`createTime`,`updateById`,`updateTime`,`tenantId`,`tenantName`,`name`,`value`,`voucherType`,`subType`,`state`,`userId`,`appId`,`remark`,`userName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Voucher value) {
        // Each position matches the column list above: uid at 1, string fields at 2 to 12 and 14
        // to 17, and state at 13.
        stmt.bindLong(1, value.getUid());
        // Every String field is stored as SQL NULL when it is null, so a partly filled Voucher can
        // still be written.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCreateById() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateById());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        if (value.getUpdateById() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdateById());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateTime());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTenantId());
        }
        if (value.getTenantName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTenantName());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValue());
        }
        if (value.getVoucherType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVoucherType());
        }
        if (value.getSubType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubType());
        }
        // state is an int bound with bindLong, so it has no null branch; position 13 sits between
        // subType and userId, as in the column list.
        stmt.bindLong(13, value.getState());
        if (value.getUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppId());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemark());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUserName());
        }
      }
    };
    this.preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Voucher WHERE userId = ?";
        return _query;
      }
    };
    this.preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Voucher SET remark=? WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertVouchers(final List<Voucher> Vouchers) {
    // Deferred until subscription, so a second subscribe inserts the list again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list goes in one transaction. If any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written, and the error goes to
        // the subscriber.
        db.beginTransaction();
        try {
          insertionAdapterOfVoucher.insert(Vouchers);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByUserId(final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken and bound before the transaction starts, and the finally block
        // gives it back even when the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, and userId = NULL matches no row, so nothing is deleted.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable update(final String remark, final String userId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Bind order follows the SQL text: remark is placeholder 1 and userId is placeholder 2,
        // and swapping them would write the userId into remark.
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // A null remark sets the column to NULL on every matched row.
        if (remark == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, remark);
        }
        _argIndex = 2;
        // As in the delete, a null userId matches no row, so nothing is updated.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        db.beginTransaction();
        try {
          // Updates every row carrying the given userId, not just one; if none match, the call
          // still completes normally.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
          preparedStmtOfUpdate.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<Voucher>> query() {
    // The filter value is a literal in the SQL, so there is nothing to bind and the argument count
    // is 0.
    final String _sql = "SELECT * FROM Voucher WHERE voucherType = 'qrcode'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits once on subscribe and again whenever the Voucher table is invalidated, running call
    // each time.
    return RxRoom.createFlowable(db, false, new String[]{"Voucher"}, new Callable<List<Voucher>>() {
      @Override
      protected void finalize() {
        // Released only when the callable is collected, because each re-run of call reuses this
        // statement.
        _statement.release();
      }

      @Override
      public List<Voucher> call() throws Exception {
        // The cursor is closed in finally whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are found by column name once per run, so the mapping does not depend on
          // column order in the result; a missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateById = CursorUtil.getColumnIndexOrThrow(_cursor, "createById");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateById = CursorUtil.getColumnIndexOrThrow(_cursor, "updateById");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          // The capacity is the row count; an empty result yields an empty list rather than null.
          final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Voucher _item;
            _item = new Voucher();
            final int _tmpUid;
            // uid is read with getInt and has no null check, while each String field below goes
            // through isNull first.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpId;
            // Checking isNull keeps a NULL column as a null field instead of reading it as text.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCreateById;
            if (_cursor.isNull(_cursorIndexOfCreateById)) {
              _tmpCreateById = null;
            } else {
              _tmpCreateById = _cursor.getString(_cursorIndexOfCreateById);
            }
            _item.setCreateById(_tmpCreateById);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateById;
            if (_cursor.isNull(_cursorIndexOfUpdateById)) {
              _tmpUpdateById = null;
            } else {
              _tmpUpdateById = _cursor.getString(_cursorIndexOfUpdateById);
            }
            _item.setUpdateById(_tmpUpdateById);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item.setTenantId(_tmpTenantId);
            final String _tmpTenantName;
            if (_cursor.isNull(_cursorIndexOfTenantName)) {
              _tmpTenantName = null;
            } else {
              _tmpTenantName = _cursor.getString(_cursorIndexOfTenantName);
            }
            _item.setTenantName(_tmpTenantName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            final String _tmpVoucherType;
            if (_cursor.isNull(_cursorIndexOfVoucherType)) {
              _tmpVoucherType = null;
            } else {
              _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
            }
            _item.setVoucherType(_tmpVoucherType);
            final String _tmpSubType;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null;
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSubType(_tmpSubType);
            final int _tmpState;
            // state is read with getInt, matching the bindLong used when it is written.
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            _item.setAppId(_tmpAppId);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            // Each row produces a new Voucher, and each run builds a new list, so emissions share
            // no objects.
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
  public Flowable<List<Voucher>> queryByUserId(final String userId) {
    // LIMIT 1 caps the list at one Voucher. When several rows share the userId, the database picks
    // which one, because there is no ORDER BY.
    final String _sql = "SELECT * FROM Voucher WHERE userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, so the list comes back empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The argument is bound once here, outside the callable, so every re-emission queries the same
    // userId.
    return RxRoom.createFlowable(db, false, new String[]{"Voucher"}, new Callable<List<Voucher>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Voucher> call() throws Exception {
        // The column mapping is the same as in query, so a change to the Voucher fields must be
        // made in both places.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateById = CursorUtil.getColumnIndexOrThrow(_cursor, "createById");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateById = CursorUtil.getColumnIndexOrThrow(_cursor, "updateById");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfVoucherType = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherType");
          final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          // Holds at most one element because of LIMIT 1.
          final List<Voucher> _result = new ArrayList<Voucher>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Voucher _item;
            _item = new Voucher();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCreateById;
            if (_cursor.isNull(_cursorIndexOfCreateById)) {
              _tmpCreateById = null;
            } else {
              _tmpCreateById = _cursor.getString(_cursorIndexOfCreateById);
            }
            _item.setCreateById(_tmpCreateById);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateById;
            if (_cursor.isNull(_cursorIndexOfUpdateById)) {
              _tmpUpdateById = null;
            } else {
              _tmpUpdateById = _cursor.getString(_cursorIndexOfUpdateById);
            }
            _item.setUpdateById(_tmpUpdateById);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item.setTenantId(_tmpTenantId);
            final String _tmpTenantName;
            if (_cursor.isNull(_cursorIndexOfTenantName)) {
              _tmpTenantName = null;
            } else {
              _tmpTenantName = _cursor.getString(_cursorIndexOfTenantName);
            }
            _item.setTenantName(_tmpTenantName);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmpValue);
            final String _tmpVoucherType;
            if (_cursor.isNull(_cursorIndexOfVoucherType)) {
              _tmpVoucherType = null;
            } else {
              _tmpVoucherType = _cursor.getString(_cursorIndexOfVoucherType);
            }
            _item.setVoucherType(_tmpVoucherType);
            final String _tmpSubType;
            if (_cursor.isNull(_cursorIndexOfSubType)) {
              _tmpSubType = null;
            } else {
              _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
            }
            _item.setSubType(_tmpSubType);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            _item.setAppId(_tmpAppId);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmpRemark);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on both the normal path and the exception path.
          _cursor.close();
        }
      }
    });
  }

  // Empty because every Voucher column is bound and read directly as a string or number, so no
  // type converter is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
