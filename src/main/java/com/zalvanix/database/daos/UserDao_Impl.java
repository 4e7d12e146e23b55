/*
 * Maps UserEntity objects to and from the SQLite `users` table through Room, and reads rows back
 * as RelevoUser. The suspending writes (save with replace, save only if absent, delete by id, two
 * single-column updates and a full clear) each go through CoroutinesRoom.execute and run inside
 * their own transaction. NotificationConfig is stored as a string, using one UserConverters
 * instance for both binding and reading so that the two directions agree. observeUser returns
 * LiveData that the invalidation tracker re-queries whenever `users` changes, and that emits null
 * when no row has the id. The statements built in the constructor are shared by all calls on this
 * instance.
 */
package com.zalvanix.database.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zalvanix.database.converters.UserConverters;
import com.zalvanix.database.entities.UserEntity;
import com.zalvanix.domain.models.RelevoUser;
import com.zalvanix.utils.NotificationConfig;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDao_Impl extends UserDao {
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE adapter used by saveUser, so a row that collides on a key is overwritten in
   * full by the new entity.
   */
  private final EntityInsertionAdapter<UserEntity> insertionAdapterOfUserEntity;

  /**
   * INSERT OR IGNORE adapter used by saveUserIfNotExist, so on a key collision the existing row
   * stays and the new one is silently dropped.
   */
  private final EntityInsertionAdapter<UserEntity> insertionAdapterOfUserEntity_1;

  /**
   * Deletes by id alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<UserEntity> deletionAdapterOfUserEntity;

  /**
   * This statement and the two below are acquired and released around each call, so every acquire
   * must be paired with a release.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateNotificationConfig;

  private final SharedSQLiteStatement preparedStmtOfUpdateTermsAcceptedForUser;

  private final SharedSQLiteStatement preparedStmtOfNuke;

  /**
   * Used by both adapters, updateNotificationConfig and observeUser, so the stored string format
   * matches in writes and reads.
   */
  private final UserConverters userConverters = new UserConverters();

  public UserDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users` (`id`,`email`,`relevoCode`,`title`,`firstName`,`lastName`,`relevoUserId`,`termsAccepted`,`notificationConfig`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserEntity entity) {
        // Placeholders follow the column list in createQuery: 1 id, 2 email, 3 relevoCode, 4
        // title, 5 firstName, 6 lastName, 7 relevoUserId, 8 termsAccepted, 9 notificationConfig.
        // Here id is a primitive and is never bound as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getRelevoCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRelevoCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getRelevoUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRelevoUserId());
        }
        // Stored as an integer, 1 for true and 0 for false; observeUser reads any non-zero value
        // back as true.
        statement.bindLong(8, entity.getTermsAccepted() ? 1L : 0L);
        final String _tmp;
        // If the converter returns null for the config, column 9 gets SQL NULL instead of a
        // string.
        _tmp = userConverters.fromNotificationConfig(entity.getNotificationConfig());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
      }
    };
    // Binds exactly as the adapter above and differs only in its conflict clause, so a change to
    // the column list must be made in both.
    this.insertionAdapterOfUserEntity_1 = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `users` (`id`,`email`,`relevoCode`,`title`,`firstName`,`lastName`,`relevoUserId`,`termsAccepted`,`notificationConfig`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getRelevoCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRelevoCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLastName());
        }
        if (entity.getRelevoUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRelevoUserId());
        }
        statement.bindLong(8, entity.getTermsAccepted() ? 1L : 0L);
        final String _tmp;
        _tmp = userConverters.fromNotificationConfig(entity.getNotificationConfig());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
      }
    };
    this.preparedStmtOfUpdateNotificationConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the converted config string and 2 is the user id, bound in that order
        // in updateNotificationConfig.
        final String _query = "UPDATE users SET notificationConfig = ? WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfUpdateTermsAcceptedForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Always sets the flag to 1; nothing in this class sets it back to 0 except overwriting
        // the row through saveUser.
        final String _query = "UPDATE users SET termsAccepted = 1 WHERE id = ?";
        return _query;
      }
    };
    this.deletionAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveUser(final UserEntity user, Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            database.beginTransaction();
            try {
              // With REPLACE semantics, fields left null in the entity become NULL in the stored
              // row.
              insertionAdapterOfUserEntity.insert(user);
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object saveUserIfNotExist(final UserEntity user, Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            database.beginTransaction();
            try {
              // When a row with the same key exists, nothing changes and the call still completes
              // normally.
              insertionAdapterOfUserEntity_1.insert(user);
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object deleteUser(final UserEntity user, Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            database.beginTransaction();
            try {
              // If no row has the entity's id, no rows are affected and the transaction still
              // commits.
              deletionAdapterOfUserEntity.handle(user);
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object updateNotificationConfig(final NotificationConfig notificationConfig,
      final int userId, Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = preparedStmtOfUpdateNotificationConfig.acquire();
            final String _tmp;
            // Converted with the same converter the adapters use, so the updated column matches
            // rows written by saveUser.
            _tmp = userConverters.fromNotificationConfig(notificationConfig);
            if (_tmp == null) {
              _stmt.bindNull(1);
            } else {
              _stmt.bindString(1, _tmp);
            }
            // The int id is widened to a long; an id with no row updates nothing and raises no
            // error.
            _stmt.bindLong(2, userId);
            database.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
              preparedStmtOfUpdateNotificationConfig.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object updateTermsAcceptedForUser(final int userId, Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = preparedStmtOfUpdateTermsAcceptedForUser.acquire();
            // Bound before the transaction opens; the statement is released in finally after the
            // transaction ends.
            _stmt.bindLong(1, userId);
            database.beginTransaction();
            try {
              _stmt.executeUpdateDelete();
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
              preparedStmtOfUpdateTermsAcceptedForUser.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object nuke(Continuation<? super kotlin.Unit> continuation) {
    return CoroutinesRoom.execute(database, true,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            final SupportSQLiteStatement _stmt = preparedStmtOfNuke.acquire();
            database.beginTransaction();
            try {
              // Removes every row in `users`; LiveData from observeUser then emits null.
              _stmt.executeUpdateDelete();
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
              preparedStmtOfNuke.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public LiveData<RelevoUser> observeUser(final int id) {
    // The id is bound once, when the LiveData is created, so each rerun queries the same user;
    // watching a different id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // Invalidation is per table, so a write to any row in `users`, even one for another id, reruns
    // this query.
    return database.getInvalidationTracker().createLiveData(new String[] {"users"}, new Callable<RelevoUser>() {
      @Override
      public RelevoUser call() throws Exception {
        final Cursor _cursor = database.query(_statement, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRelevoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relevoCode");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfRelevoUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "relevoUserId");
          final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAccepted");
          final int _cursorIndexOfNotificationConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationConfig");
          final RelevoUser _result;
          // Only the first matching row is read; with none, the result is null and the LiveData
          // emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpRelevoCode;
            if (_cursor.isNull(_cursorIndexOfRelevoCode)) {
              _tmpRelevoCode = null;
            } else {
              _tmpRelevoCode = _cursor.getString(_cursorIndexOfRelevoCode);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpRelevoUserId;
            if (_cursor.isNull(_cursorIndexOfRelevoUserId)) {
              _tmpRelevoUserId = null;
            } else {
              _tmpRelevoUserId = _cursor.getString(_cursorIndexOfRelevoUserId);
            }
            final boolean _tmpTermsAccepted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTermsAccepted);
            // Any non-zero value counts as true, for example 1 gives true and 0 gives false.
            _tmpTermsAccepted = _tmp != 0;
            final NotificationConfig _tmpNotificationConfig;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotificationConfig)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNotificationConfig);
            }
            // A NULL column reaches the converter as null; what comes back is up to the converter.
            _tmpNotificationConfig = userConverters.toNotificationConfig(_tmp_1);
            // The constructor's argument order differs from the column order (firstName, lastName
            // and notificationConfig come before relevoCode), so keep it matched to RelevoUser
            // when editing.
            _result = new RelevoUser(_tmpId,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpNotificationConfig,_tmpRelevoCode,_tmpTitle,_tmpRelevoUserId,_tmpTermsAccepted);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
