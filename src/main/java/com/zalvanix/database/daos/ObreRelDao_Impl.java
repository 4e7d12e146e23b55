/*
 * Persists categories in the `categories` table. Each category has a type, an optional colour,
 * icon and parent, and a nested list of subcategories. The writes are insertAll, deleteObreRel and
 * nuke, each run as a suspending transaction. The reads are findMetaCategoryById, getObreRel and
 * the LiveData from observeObreRel, and each passes its cursor to readCategories. readCategories
 * turns the type text back into MetaCategoryType through __MetaCategoryType_stringToEnum and the
 * subcategory text back into a list through the shared ObreRelConverters. The insert path runs the
 * reverse conversions, so both directions must stay symmetric.
 */
package com.zalvanix.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvanix.database.converters.ObreRelConverters;
import com.zalvanix.database.entities.MetaCategoryEntity;
import com.zalvanix.database.entities.MetaCategoryType;
import com.zalvanix.database.entities.SubMetaCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the `categories` table. The type is stored by its enum name and the
 * subcategories as JSON through ObreRelConverters.
 */
public final class ObreRelDao_Impl extends ObreRelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MetaCategoryEntity> __insertionAdapterOfMetaCategoryEntity;

  /**
   * One converter instance is shared by bind and readCategories; it turns the subcategory list
   * into a string for column 6 and back again.
   */
  private final ObreRelConverters __obreRelConverters = new ObreRelConverters();

  /**
   * Deletes by primary key only; the other fields of the passed entities are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<MetaCategoryEntity> __deletionAdapterOfMetaCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public ObreRelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMetaCategoryEntity = new EntityInsertionAdapter<MetaCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a category stored under the same id.
        return "INSERT OR REPLACE INTO `categories` (`categoryId`,`name`,`color`,`iconUrl`,`type`,`subcategories`,`isSelected`,`isActive`,`parentId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MetaCategoryEntity entity) {
        // Positions 1 to 9 follow the column list of the insert above; reordering either one
        // shifts values into the wrong columns.
        statement.bindLong(1, entity.getCategoryId());
        statement.bindString(2, entity.getName());
        // color, iconUrl and parentId are nullable and get an explicit NULL; the other columns are
        // bound as non-null.
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
        if (entity.getIconUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIconUrl());
        }
        // The enum is written as its name; for example, PARENT becomes the text "PARENT".
        statement.bindString(5, __MetaCategoryType_enumToString(entity.getType()));
        // The subcategory list is stored as one string produced by the shared converter.
        statement.bindString(6, __obreRelConverters.fromSubMetaCategoryEntity(entity.getSubcategories()));
        // Booleans are stored as 1 or 0.
        statement.bindLong(7, entity.isSelected() ? 1 : 0);
        statement.bindLong(8, entity.isActive() ? 1 : 0);
        if (entity.getParentId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getParentId());
        }
      }
    };
    this.__deletionAdapterOfMetaCategoryEntity = new EntityDeletionOrUpdateAdapter<MetaCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `categories` WHERE `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MetaCategoryEntity entity) {
        // Binds only categoryId; a category that is not in the table deletes nothing and raises no
        // error.
        statement.bindLong(1, entity.getCategoryId());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM categories";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object nuke(Continuation<? super Unit> continuation) {
    // The true flag wraps the call in a transaction on the database's executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in the finally, so the shared statement is freed even
          // when the delete throws.
          __preparedStmtOfNuke.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<MetaCategoryEntity> categories, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the batch, so a failure part way through rolls back every
          // category of the call. If two entries share an id, for example two with id 5, the
          // second one is the one stored.
          __insertionAdapterOfMetaCategoryEntity.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteObreRel(final List<MetaCategoryEntity> categories, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each entity's row in turn inside one transaction; the number of rows removed
          // is not returned.
          __deletionAdapterOfMetaCategoryEntity.handleMultiple(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findMetaCategoryById(final Integer id, Continuation<? super MetaCategoryEntity> continuation) {
    // The WHERE clause has one placeholder, hence the argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE categoryId=?", 1);
    // A null id binds NULL. In SQL, `categoryId=NULL` is never true, so the query returns no row
    // and the call yields null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs the read once outside a transaction; the CancellationSignal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MetaCategoryEntity>() {
      @Override
      public MetaCategoryEntity call() throws Exception {
        try {
          // Reuses readCategories, so every matching row is read, but only the first one is
          // returned.
          final List<MetaCategoryEntity> _rows = readCategories(DBUtil.query(__db, _statement, false, null));
          // No row for the id gives null.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          // Released in the finally because this query runs only once.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getObreRel(Continuation<? super List<MetaCategoryEntity>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MetaCategoryEntity>>() {
      @Override
      public List<MetaCategoryEntity> call() throws Exception {
        try {
          return readCategories(DBUtil.query(__db, _statement, false, null));
        } finally {
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<MetaCategoryEntity>> observeObreRel() {
    // Kept unreleased while the LiveData lives, because each re-run of call reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
    // The tracker re-runs call whenever `categories` changes, for instance after insertAll,
    // deleteObreRel or nuke.
    return __db.getInvalidationTracker().createLiveData(new String[] {"categories"}, false, new Callable<List<MetaCategoryEntity>>() {
      @Override
      public List<MetaCategoryEntity> call() throws Exception {
        return readCategories(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since call may run many times.
        _statement.release();
      }
    });
  }

  /**
   * Reads every row and closes the cursor, also when a row fails.
   */
  private List<MetaCategoryEntity> readCategories(Cursor _cursor) {
    try {
      // Columns are found by name, so the column order of `SELECT *` does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategories");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      // Sized to the row count; no rows give an empty list.
      final List<MetaCategoryEntity> _result = new ArrayList<MetaCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Nullable columns are checked with isNull first, so a NULL becomes a null field.
        final String _tmpColor = _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor);
        final String _tmpIconUrl = _cursor.isNull(_cursorIndexOfIconUrl) ? null : _cursor.getString(_cursorIndexOfIconUrl);
        // The subcategory text is passed to the converter as read, and the converter rebuilds the
        // list.
        final List<SubMetaCategoryEntity> _tmpSubcategories = __obreRelConverters.toSubMetaCategoryEntity(_cursor.getString(_cursorIndexOfSubcategories));
        // parentId is checked for NULL before getInt, because getInt returns a primitive and
        // cannot yield null.
        final Integer _tmpParentId = _cursor.isNull(_cursorIndexOfParentId) ? null : _cursor.getInt(_cursorIndexOfParentId);
        // isSelected and isActive are read as != 0, so any non-zero value, for example 2, becomes
        // true.
        _result.add(new MetaCategoryEntity(
            _cursor.getInt(_cursorIndexOfCategoryId),
            _cursor.getString(_cursorIndexOfName),
            _tmpColor,
            _tmpIconUrl,
            __MetaCategoryType_stringToEnum(_cursor.getString(_cursorIndexOfType)),
            _tmpSubcategories,
            _cursor.getInt(_cursorIndexOfIsSelected) != 0,
            _cursor.getInt(_cursorIndexOfIsActive) != 0,
            _tmpParentId));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps each MetaCategoryType to its stored name. A null value makes the switch throw
   * NullPointerException, and a constant missing from the cases throws IllegalArgumentException.
   */
  private String __MetaCategoryType_enumToString(final MetaCategoryType _value) {
    switch (_value) {
      case STANDARD: return "STANDARD";
      case SPECIAL: return "SPECIAL";
      case HIDDEN: return "HIDDEN";
      case PARENT: return "PARENT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of the mapping above, and the text must match exactly. A lowercase "parent" throws
   * IllegalArgumentException and aborts the whole read. A NULL type column reaches the switch as
   * null and throws NullPointerException.
   */
  private MetaCategoryType __MetaCategoryType_stringToEnum(final String _value) {
    switch (_value) {
      case "STANDARD": return MetaCategoryType.STANDARD;
      case "SPECIAL": return MetaCategoryType.SPECIAL;
      case "HIDDEN": return MetaCategoryType.HIDDEN;
      case "PARENT": return MetaCategoryType.PARENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
