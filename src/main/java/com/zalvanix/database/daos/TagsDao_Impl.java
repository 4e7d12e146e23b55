/*
 * Stores and reads rows of the SQLite `tags` table through Room. The two writes, saveTags and
 * nuke, suspend through CoroutinesRoom.execute, and each runs in its own transaction. Reads either
 * suspend once (getTags) or return LiveData (observeTags), which the invalidation tracker
 * re-queries whenever `tags` changes. Both read paths turn each cursor row into a TagEntity in the
 * same way, keeping NULL columns as null. The insert adapter and delete statement are built once
 * in the constructor and shared by every call on this instance.
 */
package com.zalvanix.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.zalvanix.database.entities.TagEntity;

import kotlin.coroutines.Continuation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TagsDao_Impl extends TagsDao {
  private final RoomDatabase database;

  /**
   * Insert adapter using INSERT OR REPLACE, so a tag that collides with an existing key replaces
   * that row instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<TagEntity> insertionAdapterOfTagEntity;

  /**
   * Compiled once and handed out through acquire/release, so every acquire in nuke must be matched
   * by a release.
   */
  private final SharedSQLiteStatement preparedStmtOfNuke;

  public TagsDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfTagEntity = new EntityInsertionAdapter<TagEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tags` (`tagId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TagEntity entity) {
        // Binding is positional and must follow the column list in createQuery: index 1 is tagId,
        // index 2 is name, and a null getter binds SQL NULL.
        if (entity.getTagId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTagId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tags";
        return _query;
      }
    };
  }

  /**
   * TagEntity is bound and read here only as two String columns, so no type converters are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveTags(final List<TagEntity> tags, Continuation<? super kotlin.Unit> continuation) {
    // The true flag tells Room that the callable runs as a write inside a transaction.
    return CoroutinesRoom.execute(database, true,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            database.beginTransaction();
            try {
              // The whole list goes in within one transaction, so if any row throws,
              // setTransactionSuccessful is skipped and endTransaction rolls back every row. An
              // empty list commits with no change.
              insertionAdapterOfTagEntity.insert(tags);
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              // Runs in finally so the transaction is closed on both success and failure.
              database.endTransaction();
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
              _stmt.executeUpdateDelete();
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
              // Released only after the transaction ends, which returns the shared statement for
              // the next nuke call.
              preparedStmtOfNuke.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object getTags(Continuation<? super List<TagEntity>> continuation) {
    // Acquired per call and released in the callable's finally, so each getTags call owns its
    // query for one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tags", 0);
    // Lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        final Cursor _cursor = database.query(_statement, null);
        try {
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sized from the row count, so an empty table yields an empty list, never null.
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagEntity _item;
            final String _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new TagEntity(_tmpTagId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<TagEntity>> observeTags() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tags", 0);
    // Any write that invalidates `tags`, such as saveTags or nuke, reruns this callable and emits
    // a fresh list.
    return database.getInvalidationTracker().createLiveData(new String[] {"tags"}, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        // The same query object is reused on every rerun, so it is not released here but only in
        // finalize.
        final Cursor _cursor = database.query(_statement, null);
        try {
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagEntity _item;
            final String _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new TagEntity(_tmpTagId,_tmpName);
            _result.add(_item);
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
