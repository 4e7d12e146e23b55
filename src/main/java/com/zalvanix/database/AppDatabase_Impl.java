/*
 * Defines the version-1 Room database: its open helper's delegate creates or drops the seven
 * tables and sets up the invalidation tracker and user callbacks when a connection opens, and it
 * hands out DAOs created on first use. TABLES drives drops, clears and change tracking, so a table
 * added to the schema must be added there as well.
 */
package com.zalvanix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalvanix.database.daos.CitiesDao;
import com.zalvanix.database.daos.CitiesDao_Impl;
import com.zalvanix.database.daos.ObreRelDao;
import com.zalvanix.database.daos.ObreRelDao_Impl;
import com.zalvanix.database.daos.OfflineProductsDao;
import com.zalvanix.database.daos.OfflineProductsDao_Impl;
import com.zalvanix.database.daos.ProductsDao;
import com.zalvanix.database.daos.ProductsDao_Impl;
import com.zalvanix.database.daos.RestaurantsDao;
import com.zalvanix.database.daos.RestaurantsDao_Impl;
import com.zalvanix.database.daos.TagsDao;
import com.zalvanix.database.daos.TagsDao_Impl;
import com.zalvanix.database.daos.UserDao;
import com.zalvanix.database.daos.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database behind AppDatabase: the schema of its seven tables, the invalidation tracker
 * over them and one lazily created instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each name must match a CREATE TABLE name exactly, since it is spliced into DROP and DELETE
   * statements and registered with the tracker.
   */
  private static final String[] TABLES = {"users", "offline_products", "cities", "categories", "restaurants", "products", "tags"};

  /**
   * Volatile so that a DAO published inside the synchronized block is seen fully built by threads
   * taking the unlocked fast path.
   */
  private volatile UserDao _userDao;

  private volatile OfflineProductsDao _offlineProductsDao;

  private volatile CitiesDao _citiesDao;

  private volatile ObreRelDao _obreRelDao;

  private volatile RestaurantsDao _restaurantsDao;

  private volatile ProductsDao _productsDao;

  private volatile TagsDao _tagsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper with schema version 1 drives creation, opening and validation through this
    // delegate; IDENTITY_HASH is passed as both the identity hash and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Columns follow the DAO statements; converter-backed fields are stored as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `relevoCode` TEXT, `title` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `relevoUserId` TEXT NOT NULL, `termsAccepted` INTEGER NOT NULL, `notificationConfig` TEXT, PRIMARY KEY(`id`))");
        // Rows inserted without isExtended get 0, and rows inserted without productMetaCategory
        // get NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_products` (`uId` TEXT NOT NULL, `isExtended` INTEGER NOT NULL DEFAULT 0, `itemStatus` TEXT NOT NULL, `params` TEXT, `timeStamp` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `productMetaCategory` TEXT DEFAULT NULL, PRIMARY KEY(`uId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`cityId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`cityId`))");
        // Rows inserted without subcategories get '[]', an empty JSON array, and rows inserted
        // without parentId get NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT, `iconUrl` TEXT, `type` TEXT NOT NULL DEFAULT 0, `subcategories` TEXT NOT NULL DEFAULT '[]', `isSelected` INTEGER NOT NULL DEFAULT 0, `isActive` INTEGER NOT NULL DEFAULT 0, `parentId` INTEGER DEFAULT NULL, PRIMARY KEY(`categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants` (`restaurantId` TEXT NOT NULL, `cityId` TEXT, `cityName` TEXT, `latitude` TEXT, `longitude` TEXT, `phoneNumber` TEXT, `promotions` TEXT NOT NULL, `restaurantDetail` TEXT, `restaurantName` TEXT, `isPromotedRestaurant` INTEGER, `streetName` TEXT, `websiteLink` TEXT, `rating` TEXT, `tags` TEXT NOT NULL, `todayOpeningHours` TEXT NOT NULL, `openingHours` TEXT, `distance` REAL, `savings` INTEGER, `obreRel` TEXT NOT NULL, `imagesUrls` TEXT NOT NULL, `deliverers` TEXT NOT NULL, PRIMARY KEY(`restaurantId`))");
        // Rows are keyed by the generated productId, not by uId, and uId has no unique constraint,
        // so the same uId may appear in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`productId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uId` TEXT NOT NULL, `productName` TEXT, `productImage` TEXT, `productMetaCategory` TEXT, `canBeExtended` INTEGER, `returnTimeStamp` INTEGER, `expiryTimeStamp` INTEGER, `isExtended` INTEGER, `itemStatus` TEXT, `restaurantName` TEXT, `restaurantId` INTEGER, `timeStamp` INTEGER, `userId` INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_products_productId` ON `products` (`productId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`tagId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`tagId`))");
        // Room's bookkeeping table: row 42 stores the identity hash, which RoomOpenHelper compares
        // with IDENTITY_HASH on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Copying the field into a local keeps the loop on one list even if mCallbacks is
        // reassigned meanwhile.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the connection and sets up the invalidation tracker on it before any user
        // callback's onOpen runs, so both are ready when a callback queries the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Version 1 has no migrations, so an opened file always holds the schema created above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Must match the value already stored in room_master_table; changing it without a schema version
   * change makes existing databases fail the identity check on open.
   */
  private static final String IDENTITY_HASH = "zalvanix-app-database-v1";

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // exactly the tables in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Unless main-thread queries are allowed, this throws on the main thread, because the deletes
    // and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the deletes all-or-nothing: an exception before
      // setTransactionSuccessful rolls back every table.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs whether or not the deletes committed, copying the log into the
      // main file; the cursor is closed at once to release it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converters its implementation declares; Room checks when the
    // database is built that every listed converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineProductsDao.class, OfflineProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CitiesDao.class, CitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObreRelDao.class, ObreRelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RestaurantsDao.class, RestaurantsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductsDao.class, ProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagsDao.class, TagsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Version 1 has no auto-migrations, so the spec set and the migration list are both empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    }
    // The second null check inside the lock stops two threads that both saw null from building two
    // DAOs; every other getter here follows the same pattern.
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public OfflineProductsDao offlineProductsDao() {
    if (_offlineProductsDao != null) {
      return _offlineProductsDao;
    }
    synchronized (this) {
      if (_offlineProductsDao == null) {
        _offlineProductsDao = new OfflineProductsDao_Impl(this);
      }
      return _offlineProductsDao;
    }
  }

  @Override
  public CitiesDao citiesDao() {
    if (_citiesDao != null) {
      return _citiesDao;
    }
    synchronized (this) {
      if (_citiesDao == null) {
        _citiesDao = new CitiesDao_Impl(this);
      }
      return _citiesDao;
    }
  }

  @Override
  public ObreRelDao obreRelDao() {
    if (_obreRelDao != null) {
      return _obreRelDao;
    }
    synchronized (this) {
      if (_obreRelDao == null) {
        _obreRelDao = new ObreRelDao_Impl(this);
      }
      return _obreRelDao;
    }
  }

  @Override
  public RestaurantsDao restaurantsDao() {
    if (_restaurantsDao != null) {
      return _restaurantsDao;
    }
    synchronized (this) {
      if (_restaurantsDao == null) {
        _restaurantsDao = new RestaurantsDao_Impl(this);
      }
      return _restaurantsDao;
    }
  }

  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    }
    synchronized (this) {
      if (_productsDao == null) {
        _productsDao = new ProductsDao_Impl(this);
      }
      return _productsDao;
    }
  }

  /**
   * All getters lock on this same database object, so first-time creation of different DAOs is
   * serialized.
   */
  @Override
  public TagsDao tagsDao() {
    if (_tagsDao != null) {
      return _tagsDao;
    }
    synchronized (this) {
      if (_tagsDao == null) {
        _tagsDao = new TagsDao_Impl(this);
      }
      return _tagsDao;
    }
  }
}
