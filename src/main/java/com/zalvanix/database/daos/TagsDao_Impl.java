package com.zalvanix.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.zalvanix.database.entities.TagEntity;

import kotlin.coroutines.Continuation;

import g2.i_2;
import g2.p_2;
import g2.r_2;
import g2.t_2;

import i2.b_2;

import i5.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import l2.e_2;

/**
 * Each write below runs in its own transaction. The reads map `SELECT *` rows to entities by
 * column name.
 */
public final class TagsDao_Impl extends TagsDao {
  private final p_2 database;

  private final i_2<TagEntity> insertionAdapterOfTagEntity;

  private final t_2 preparedStmtOfNuke;

  public TagsDao_Impl(p_2 __db) {
    this.database = __db;
    this.insertionAdapterOfTagEntity = new i_2<TagEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key of `tags` is removed and the new one is
        // written. Saving the same tag twice leaves only the last values.
        return "INSERT OR REPLACE INTO `tags` (`tagId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(e_2 statement, TagEntity entity) {
        // Placeholder indexes 1 and 2 follow the column list in createQuery. Keep them in step if
        // the columns are reordered.
        if (entity.getTagId() == null) {
          statement.H(1);
        } else {
          statement.u(1, entity.getTagId());
        }
        if (entity.getName() == null) {
          statement.H(2);
        } else {
          statement.u(2, entity.getName());
        }
      }
    };
    this.preparedStmtOfNuke = new t_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tags";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object saveTags(final List<TagEntity> tags, Continuation<? super kotlin.Unit> continuation) {
    return a_2.c(database,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            // The whole list is one transaction. If any row throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back every row of this call. An empty list commits
            // nothing.
            database.beginTransaction();
            try {
              insertionAdapterOfTagEntity.insert(tags);
              database.setTransactionSuccessful();
              return kotlin.Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object nuke(Continuation<? super kotlin.Unit> continuation) {
    return a_2.c(database,
        new Callable<kotlin.Unit>() {
          @Override
          public kotlin.Unit call() throws Exception {
            // The statement is acquired before the transaction and released in finally after
            // endTransaction, so it is returned even when the delete throws.
            final e_2 _stmt = preparedStmtOfNuke.acquire();
            database.beginTransaction();
            try {
              _stmt.C();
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
  public Object getTags(Continuation<? super List<TagEntity>> continuation) {
    final r_2 _statement = r_2.b("SELECT * FROM tags", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return a_2.b(database, _cancellationSignal, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        final Cursor _cursor = database.query(_statement, null);
        try {
          // Indexes are looked up by name because `SELECT *` does not fix column positions in the
          // query text.
          final int _cursorIndexOfTagId = b_2.a(_cursor, "tagId");
          final int _cursorIndexOfName = b_2.a(_cursor, "name");
          final List<TagEntity> _result = new ArrayList<TagEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagEntity _item;
            final String _tmpTagId;
            // isNull is checked first so a NULL column becomes a null field rather than whatever
            // getString returns for it.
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
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
          _statement.c();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<TagEntity>> observeTags() {
    final r_2 _statement = r_2.b("SELECT * FROM tags", 0);
    // This Callable re-runs whenever the `tags` table changes, and it reuses the same statement
    // each time.
    return database.getInvalidationTracker().c(new String[] {"tags"}, new Callable<List<TagEntity>>() {
      @Override
      public List<TagEntity> call() throws Exception {
        final Cursor _cursor = database.query(_statement, null);
        try {
          final int _cursorIndexOfTagId = b_2.a(_cursor, "tagId");
          final int _cursorIndexOfName = b_2.a(_cursor, "name");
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
        _statement.c();
      }
    });
  }
}
