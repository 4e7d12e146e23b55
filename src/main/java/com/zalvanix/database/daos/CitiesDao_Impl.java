/*
 * Keeps a local set of cities in a single `cities` table of the RoomDatabase passed to the
 * constructor. saveCities adds rows and nuke clears them, both from coroutines. getCities returns
 * the current rows once. observeCities returns LiveData whose query the invalidation tracker
 * re-runs after any write to `cities`, so observers see saveCities and nuke without polling. Both
 * read paths hand their cursor to readCities for the row-to-entity step.
 */
package com.zalvanix.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvanix.database.entities.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the `cities` table: each write runs in its own transaction, reads map rows to
 * entities by column name.
 */
public final class CitiesDao_Impl extends CitiesDao {
  /**
   * Database that every statement, adapter and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Prepared insert reused for each city in a batch; it is built once in the constructor.
   */
  private final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

  /**
   * Shared delete-all statement; each use must acquire it and then release it so that it can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public CitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps a city already stored under the same id.
        return "INSERT OR IGNORE INTO `cities` (`cityId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityEntity entity) {
        // Placeholder 1 is cityId and placeholder 2 is name, matching the column order in the
        // insert; both are bound as non-null strings.
        statement.bindString(1, entity.getCityId());
        statement.bindString(2, entity.getName());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cities";
      }
    };
  }

  /**
   * Returns an empty list, so no converter class is listed for the two string columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object nuke(Continuation<? super Unit> continuation) {
    // The true flag runs the callable inside a transaction on the database's executor; the caller
    // suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
        // If setTransactionSuccessful is not reached, endTransaction in the finally rolls the
        // delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in the finally, so the statement goes back to the shared
          // slot even when the delete throws.
          __preparedStmtOfNuke.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveCities(final List<CityEntity> cities, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure part way through rolls back every
          // city of the call.
          __insertionAdapterOfCityEntity.insert(cities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<CityEntity>> observeCities() {
    // Takes zero bind arguments. The query is kept for the LiveData's lifetime rather than
    // released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT cityId, name FROM cities", 0);
    // The false flag runs the query outside a transaction. The callable runs again each time the
    // tracker sees `cities` change while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[] {"cities"}, false, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        return readCities(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        // The release sits in finalize because call may run many times; releasing after the first
        // run would hand later runs a recycled query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getCities(Continuation<? super List<CityEntity>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT cityId, name FROM cities", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs once without a transaction; the CancellationSignal lets a cancelled coroutine stop the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        try {
          return readCities(DBUtil.query(__db, _statement, false, null));
        } finally {
          // Released in the finally so the pooled query is returned even when reading fails.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reads every row and closes the cursor, also when a row fails.
   */
  private static List<CityEntity> readCities(Cursor _cursor) {
    try {
      // Columns are looked up by name, so a missing column throws before any row is read.
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new CityEntity(_cursor.getString(_cursorIndexOfCityId), _cursor.getString(_cursorIndexOfName)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
