/*
 * Stores, deletes and reads rows of the offline_products table through one Room database handle,
 * turning each OfflineProductEntity field into a column value and back again. Writes (save, remove
 * by uId and userId, clear all) are suspend calls run through CoroutinesRoom.execute inside a
 * transaction. The delete statements are shared, so each is acquired before a run and released
 * afterwards. Reads either give a LiveData list, newest timeStamp first, that re-queries whenever
 * the table changes, or give one matching row or null. Column conversions go through a single
 * InventoryConverters instance and two private helpers that map the item status enum to and from
 * its name.
 */
package com.zalvanix.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.category.RelevoMetaCategory;

import com.zalvanix.database.converters.InventoryConverters;
import com.zalvanix.database.entities.OfflineProductEntity;
import com.zalvanix.utils.OfflineRelevoItemStatus;

import kotlinx.datetime.Instant;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class OfflineProductsDao_Impl extends OfflineProductsDao {
  /**
   * Database handle shared by every statement, query and transaction in this class.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR IGNORE, so a new row that breaks a table constraint is dropped and the
   * stored row is kept rather than replaced.
   */
  private final EntityInsertionAdapter<OfflineProductEntity> __insertionAdapterOfOfflineProductEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveOfflineProduct;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  /**
   * One converter instance serves both the bind path for writes and the cursor path for reads, so
   * a value written by one side can be decoded by the other.
   */
  private final InventoryConverters __inventoryConverters = new InventoryConverters();

  public OfflineProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineProductEntity = new EntityInsertionAdapter<OfflineProductEntity>(__db) {
      @Override()
      public String createQuery() {
        // Placeholder order fixes the bind indices used below: uId is 1, isExtended 2 and so on up
        // to productMetaCategory at 7.
        return "INSERT OR IGNORE INTO `offline_products` (`uId`,`isExtended`,`itemStatus`,`params`,`timeStamp`,`userId`,`productMetaCategory`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override()
      public void bind(SupportSQLiteStatement stmt, OfflineProductEntity value) {
        // A null uId is stored as SQL NULL rather than failing the bind.
        if (value.getUId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUId());
        }
        // The boolean is stored as 1 or 0; reads treat any nonzero value as true.
        stmt.bindLong(2, value.isExtended() ? 1L : 0L);
        if (value.getItemStatus() == null) {
          stmt.bindNull(3);
        } else {
          // The status is stored as its constant name, e.g. BORROWED is written as the text
          // "BORROWED".
          stmt.bindString(3, __OfflineRelevoItemStatus_enumToString(value.getItemStatus()));
        }
        // The params map is serialised to one string by the converter; a null result becomes NULL.
        final String _tmp = __inventoryConverters.mapToString(value.getParams());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The Instant is turned into a Long by the converter; a null result is stored as NULL.
        final Long _tmp_1 = __inventoryConverters.fromInstant(value.getTimeStamp());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // userId is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(6, value.getUserId());
        final String _tmp_2 = __inventoryConverters.fromMetaCategory(value.getProductMetaCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    // Deletion matches on both uId and userId, so the same uId stored under another user is left
    // alone.
    this.__preparedStmtOfRemoveOfflineProduct = new SharedSQLiteStatement(__db) {
      @Override()
      public String createQuery() {
        final String _query = "DELETE FROM offline_products WHERE uId = ? and userId = ?";
        return _query;
      }
    };
    // Removes every row in the table, for all users.
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override()
      public String createQuery() {
        final String _query = "DELETE FROM offline_products";
        return _query;
      }
    };
  }

  @Override()
  public Object saveOfflineProduct(final OfflineProductEntity offlineProductEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override()
      public Unit call() throws Exception {
        // The insert commits only if setTransactionSuccessful runs before endTransaction; if
        // insert throws, endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineProductEntity.insert(offlineProductEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override()
  public Object removeOfflineProduct(final String qrCode, final int userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override()
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts and released in finally, so
        // the next caller can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOfflineProduct.acquire();
        // A null qrCode binds NULL, and in SQL "uId = NULL" is never true, so that call deletes
        // nothing.
        if (qrCode == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, qrCode);
        }
        _stmt.bindLong(2, userId);
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded; the caller only learns that the call
          // finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveOfflineProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override()
  public Object nuke(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override()
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfNuke.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override()
  public LiveData<List<OfflineProductEntity>> observeOfflineProducts() {
    // Newest first; in SQLite NULL sorts lowest, so rows with no timeStamp end up at the end of
    // the list.
    final String _sql = "SELECT * FROM offline_products order by timeStamp desc";
    // The statement is released only in finalize below, because the LiveData runs this same query
    // again on each invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the table means any write to offline_products, including those above, makes the
    // LiveData reload.
    return __db.getInvalidationTracker().createLiveData(new String[] {"offline_products"}, new Callable<List<OfflineProductEntity>>() {
      @Override()
      public List<OfflineProductEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column positions are looked up by name on every run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfIsExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtended");
          final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProductMetaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productMetaCategory");
          // The list is sized to the row count so it does not need to grow while rows are added.
          final List<OfflineProductEntity> _result = new ArrayList<OfflineProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineProductEntity _item;
            final String _tmpUId;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpUId = null;
            } else {
              _tmpUId = _cursor.getString(_cursorIndexOfUId);
            }
            final boolean _tmpIsExtended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExtended);
            _tmpIsExtended = _tmp != 0;
            final OfflineRelevoItemStatus _tmpItemStatus;
            // The helper maps null to null, but text other than the two known names throws
            // IllegalArgumentException and fails the whole read.
            _tmpItemStatus = __OfflineRelevoItemStatus_stringToEnum(_cursor.getString(_cursorIndexOfItemStatus));
            final Map<String, String> _tmpParams;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            }
            // The converter receives null when the column is NULL and decides what map, if any, to
            // return.
            _tmpParams = __inventoryConverters.stringToMap(_tmp_1);
            final Instant _tmpTimeStamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            _tmpTimeStamp = __inventoryConverters.toInstant(_tmp_2);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final RelevoMetaCategory _tmpProductMetaCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductMetaCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductMetaCategory);
            }
            _tmpProductMetaCategory = __inventoryConverters.toMetaCategory(_tmp_3);
            // Arguments follow the entity constructor order, which matches the column order of the
            // insert.
            _item = new OfflineProductEntity(_tmpUId,_tmpIsExtended,_tmpItemStatus,_tmpParams,_tmpTimeStamp,_tmpUserId,_tmpProductMetaCategory);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, returning the shared query statement only
      // after the LiveData can no longer re-run it.
      @Override()
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override()
  public Object findActiveOfflineProduct(final String user_id, final int currentUserId,
      final Continuation<? super OfflineProductEntity> $completion) {
    final String _sql = "SELECT * FROM offline_products where uId = ? and userId = ?";
    // Both parameters are bound here, before the coroutine starts, so the callable only runs the
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (user_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, user_id);
    }
    _statement.bindLong(2, currentUserId);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs this read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineProductEntity>() {
      @Override()
      public OfflineProductEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
          final int _cursorIndexOfIsExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtended");
          final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
          final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfProductMetaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productMetaCategory");
          final OfflineProductEntity _result;
          // Only the first row is used: if no row matches the result is null, and any extra
          // matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUId;
            if (_cursor.isNull(_cursorIndexOfUId)) {
              _tmpUId = null;
            } else {
              _tmpUId = _cursor.getString(_cursorIndexOfUId);
            }
            final boolean _tmpIsExtended;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExtended);
            _tmpIsExtended = _tmp != 0;
            final OfflineRelevoItemStatus _tmpItemStatus;
            _tmpItemStatus = __OfflineRelevoItemStatus_stringToEnum(_cursor.getString(_cursorIndexOfItemStatus));
            final Map<String, String> _tmpParams;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParams)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfParams);
            }
            _tmpParams = __inventoryConverters.stringToMap(_tmp_1);
            final Instant _tmpTimeStamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            _tmpTimeStamp = __inventoryConverters.toInstant(_tmp_2);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final RelevoMetaCategory _tmpProductMetaCategory;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfProductMetaCategory)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfProductMetaCategory);
            }
            _tmpProductMetaCategory = __inventoryConverters.toMetaCategory(_tmp_3);
            _result = new OfflineProductEntity(_tmpUId,_tmpIsExtended,_tmpItemStatus,_tmpParams,_tmpTimeStamp,_tmpUserId,_tmpProductMetaCategory);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot statement is released right after its single run, unlike the LiveData
          // query above.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Maps a status to its stored name; the default branch throws for any constant other than
   * BORROWED and RETURNED.
   */
  private String __OfflineRelevoItemStatus_enumToString(final OfflineRelevoItemStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case BORROWED: return "BORROWED";
      case RETURNED: return "RETURNED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The match is exact and case sensitive, so stored text such as "borrowed" throws rather than
   * mapping to BORROWED.
   */
  private OfflineRelevoItemStatus __OfflineRelevoItemStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "BORROWED": return OfflineRelevoItemStatus.BORROWED;
      case "RETURNED": return OfflineRelevoItemStatus.RETURNED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list: no converter classes are reported, and InventoryConverters is created
   * directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
