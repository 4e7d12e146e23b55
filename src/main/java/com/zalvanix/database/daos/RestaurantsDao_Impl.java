/*
 * Keeps cached restaurants in the `restaurants` table. saveRestaurants writes a batch,
 * updateRestaurantSavings changes one row's savings, and nuke empties the table; each runs as a
 * suspending transaction. getRestaurants reads once, and observeRestaurants gives LiveData that is
 * re-queried on every change to the table; both go through readRestaurants. Plain text columns
 * pass through bindText and readText, so null maps to SQL NULL and back. List and rating fields
 * are turned into text and back by one shared RestaurantsConverter, so the bind side and the read
 * side must use matching converter pairs.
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

import app.category.RelevoMetaCategory;

import com.zalvanix.database.converters.RestaurantsConverter;
import com.zalvanix.database.entities.RestaurantEntity;
import com.zalvanix.domain.models.RelevoRestaurantDelivery;
import com.zalvanix.domain.models.RelevoRestaurantOpeningHours;
import com.zalvanix.domain.models.RelevoRestaurantOpeningPeriods;
import com.zalvanix.domain.models.RelevoRestaurantPromotion;
import com.zalvanix.domain.models.RelevoRestaurantRating;
import com.zalvanix.domain.models.RelevoRestaurantTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the `restaurants` table. Lists and the rating are stored as JSON through
 * RestaurantsConverter.
 */
public final class RestaurantsDao_Impl extends RestaurantsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RestaurantEntity> __insertionAdapterOfRestaurantEntity;

  /**
   * One converter instance is shared by bind and readRestaurants; each fromX call in bind has its
   * toX counterpart in the read.
   */
  private final RestaurantsConverter __restaurantsConverter = new RestaurantsConverter();

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  /**
   * Shared update statement; each call binds fresh values, and each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRestaurantSavings;

  public RestaurantsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantEntity = new EntityInsertionAdapter<RestaurantEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a restaurant stored under the same id.
        return "INSERT OR REPLACE INTO `restaurants` (`restaurantId`,`cityId`,`cityName`,`latitude`,`longitude`,`phoneNumber`,`promotions`,`restaurantDetail`,`restaurantName`,`isPromotedRestaurant`,`streetName`,`websiteLink`,`rating`,`tags`,`todayOpeningHours`,`openingHours`,`distance`,`savings`,`obreRel`,`imagesUrls`,`deliverers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RestaurantEntity entity) {
        // Positions 1 to 21 follow the column list of the insert. restaurantId at position 1 is
        // bound as a non-null string.
        statement.bindString(1, entity.getRestaurantId());
        bindText(statement, 2, entity.getCityId());
        bindText(statement, 3, entity.getCityName());
        bindText(statement, 4, entity.getLatitude());
        bindText(statement, 5, entity.getLongitude());
        bindText(statement, 6, entity.getPhoneNumber());
        // promotions, tags, todayOpeningHours, obreRel, imagesUrls and deliverers are bound with
        // bindString after conversion. rating and openingHours go through bindText, so a null
        // converter result becomes NULL.
        statement.bindString(7, __restaurantsConverter.fromRelevoRestaurantPromotion(entity.getPromotions()));
        bindText(statement, 8, entity.getRestaurantDetail());
        bindText(statement, 9, entity.getRestaurantName());
        // Kept as a three-way value: null is stored as NULL, true as 1 and false as 0.
        final Boolean _tmpPromoted = entity.isPromotedRestaurant();
        if (_tmpPromoted == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmpPromoted ? 1 : 0);
        }
        bindText(statement, 11, entity.getStreetName());
        bindText(statement, 12, entity.getWebsiteLink());
        bindText(statement, 13, __restaurantsConverter.fromRelevoRestaurantRating(entity.getRating()));
        statement.bindString(14, __restaurantsConverter.fromRelevoRestaurantTag(entity.getTags()));
        statement.bindString(15, __restaurantsConverter.fromRelevoRestaurantOpeningHours(entity.getTodayOpeningHours()));
        bindText(statement, 16, __restaurantsConverter.fromRelevoRestaurantOpeningPeriods(entity.getOpeningHours()));
        // distance goes in as a double and savings as a long; either one left null is stored as
        // NULL.
        if (entity.getDistance() == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, entity.getDistance());
        }
        if (entity.getSavings() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getSavings());
        }
        // The category list is converted to text by the same converter that readRestaurants uses
        // to rebuild it.
        statement.bindString(19, __restaurantsConverter.fromMetaCategoryList(entity.getObreRel()));
        statement.bindString(20, __restaurantsConverter.fromStringList(entity.getImagesUrls()));
        statement.bindString(21, __restaurantsConverter.fromRelevoRestaurantDelivery(entity.getDeliverers()));
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM restaurants";
      }
    };
    // The update targets one restaurantId and leaves every other column unchanged.
    this.__preparedStmtOfUpdateRestaurantSavings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE restaurants SET savings=? WHERE restaurantId=?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Binds a nullable string: null becomes SQL NULL, and any other value is bound as text.
   */
  private static void bindText(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object nuke(Continuation<? super Unit> continuation) {
    // The true flag runs the call in a transaction on the database's executor.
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
          // Released in the finally after endTransaction, so the shared statement is freed even
          // when the delete throws.
          __preparedStmtOfNuke.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveRestaurants(final List<RestaurantEntity> restaurants, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so a failure on any restaurant rolls back the
          // call. If an id is repeated within the list, its last entry is the one stored.
          __insertionAdapterOfRestaurantEntity.insert(restaurants);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateRestaurantSavings(final String restaurantId, final int savings, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholders follow the query: savings first, then the restaurant id.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRestaurantSavings.acquire();
        _stmt.bindLong(1, savings);
        _stmt.bindString(2, restaurantId);
        // Values are bound before the transaction starts. An id that matches no row updates
        // nothing and raises no error.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in the finally, so the statement is freed even when the update throws.
          __preparedStmtOfUpdateRestaurantSavings.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getRestaurants(Continuation<? super List<RestaurantEntity>> continuation) {
    // Takes no bind arguments; the query is released in the finally below after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM restaurants", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag reads outside a transaction; the CancellationSignal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RestaurantEntity>>() {
      @Override
      public List<RestaurantEntity> call() throws Exception {
        try {
          return readRestaurants(DBUtil.query(__db, _statement, false, null));
        } finally {
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<RestaurantEntity>> observeRestaurants() {
    // Not released after a run, because the LiveData may run the query again on each change to
    // `restaurants`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM restaurants", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"restaurants"}, false, new Callable<List<RestaurantEntity>>() {
      @Override
      public List<RestaurantEntity> call() throws Exception {
        return readRestaurants(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since call can run many times.
        _statement.release();
      }
    });
  }

  /**
   * Reads a nullable text column, giving null for NULL by checking isNull before getString.
   */
  private static String readText(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Reads every row and closes the cursor, also when a row fails.
   */
  private List<RestaurantEntity> readRestaurants(Cursor _cursor) {
    try {
      // Columns are looked up by name, so the column order of `SELECT *` does not matter; a
      // missing column throws before any row is read.
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions");
      final int _cursorIndexOfRestaurantDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantDetail");
      final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
      final int _cursorIndexOfIsPromotedRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromotedRestaurant");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfWebsiteLink = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteLink");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfTodayOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "todayOpeningHours");
      final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfSavings = CursorUtil.getColumnIndexOrThrow(_cursor, "savings");
      final int _cursorIndexOfObreRel = CursorUtil.getColumnIndexOrThrow(_cursor, "obreRel");
      final int _cursorIndexOfImagesUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrls");
      final int _cursorIndexOfDeliverers = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverers");
      // Sized to the row count; an empty table gives an empty list.
      final List<RestaurantEntity> _result = new ArrayList<RestaurantEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final List<RelevoRestaurantPromotion> _tmpPromotions = __restaurantsConverter.toRelevoRestaurantPromotion(_cursor.getString(_cursorIndexOfPromotions));
        // NULL reads as null; otherwise any non-zero value, for example 2, reads as true.
        final Boolean _tmpIsPromotedRestaurant = _cursor.isNull(_cursorIndexOfIsPromotedRestaurant) ? null : _cursor.getInt(_cursorIndexOfIsPromotedRestaurant) != 0;
        // rating may be NULL; the text, or null, goes straight to the converter.
        final RelevoRestaurantRating _tmpRating = __restaurantsConverter.toRelevoRestaurantRating(readText(_cursor, _cursorIndexOfRating));
        final List<RelevoRestaurantTag> _tmpTags = __restaurantsConverter.toRelevoRestaurantTag(_cursor.getString(_cursorIndexOfTags));
        final List<RelevoRestaurantOpeningHours> _tmpTodayOpeningHours = __restaurantsConverter.toRelevoRestaurantOpeningHours(readText(_cursor, _cursorIndexOfTodayOpeningHours));
        // The entity needs a list here. If the converter returns null, the whole read throws
        // IllegalStateException and no list is returned, while the finally still closes the
        // cursor.
        if (_tmpTodayOpeningHours == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zalvanix.domain.models.RelevoRestaurantOpeningHours>', but it was NULL.");
        }
        final List<RelevoRestaurantOpeningPeriods> _tmpOpeningHours = __restaurantsConverter.toRelevoRestaurantOpeningPeriods(readText(_cursor, _cursorIndexOfOpeningHours));
        // The same rule applies to openingHours: a null conversion aborts the read.
        if (_tmpOpeningHours == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.List<com.zalvanix.domain.models.RelevoRestaurantOpeningPeriods>', but it was NULL.");
        }
        // distance and savings keep NULL as null; otherwise they are read as float and int.
        final Float _tmpDistance = _cursor.isNull(_cursorIndexOfDistance) ? null : _cursor.getFloat(_cursorIndexOfDistance);
        final Integer _tmpSavings = _cursor.isNull(_cursorIndexOfSavings) ? null : _cursor.getInt(_cursorIndexOfSavings);
        // These columns are read with getString and passed to the converter without a NULL check,
        // like promotions and tags above.
        final List<RelevoMetaCategory> _tmpObreRel = __restaurantsConverter.toMetaCategoryList(_cursor.getString(_cursorIndexOfObreRel));
        final List<String> _tmpImagesUrls = __restaurantsConverter.toStringList(_cursor.getString(_cursorIndexOfImagesUrls));
        final List<RelevoRestaurantDelivery> _tmpDeliverers = __restaurantsConverter.toRelevoRestaurantDelivery(_cursor.getString(_cursorIndexOfDeliverers));
        // Arguments follow the same order as the insert's column list, from restaurantId to
        // deliverers.
        _result.add(new RestaurantEntity(
            _cursor.getString(_cursorIndexOfRestaurantId),
            readText(_cursor, _cursorIndexOfCityId),
            readText(_cursor, _cursorIndexOfCityName),
            readText(_cursor, _cursorIndexOfLatitude),
            readText(_cursor, _cursorIndexOfLongitude),
            readText(_cursor, _cursorIndexOfPhoneNumber),
            _tmpPromotions,
            readText(_cursor, _cursorIndexOfRestaurantDetail),
            readText(_cursor, _cursorIndexOfRestaurantName),
            _tmpIsPromotedRestaurant,
            readText(_cursor, _cursorIndexOfStreetName),
            readText(_cursor, _cursorIndexOfWebsiteLink),
            _tmpRating,
            _tmpTags,
            _tmpTodayOpeningHours,
            _tmpOpeningHours,
            _tmpDistance,
            _tmpSavings,
            _tmpObreRel,
            _tmpImagesUrls,
            _tmpDeliverers));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
