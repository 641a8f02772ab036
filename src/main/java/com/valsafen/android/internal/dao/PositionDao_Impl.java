/*
 * Room-backed log of positions in the Position table, each with an optional zone id, coordinates,
 * accuracy and a timestamp. insert adds one row and returns its row id. getSince reads rows from a
 * given time onward, in time order. deleteBefore removes older rows and reports how many it
 * removed. Both methods split the rows at the same timestamp, so deleteBefore(t) never removes a
 * row that getSince(t) returns.
 */
package com.valsafen.android.internal.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valsafen.android.internal.entity.Position;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PositionDao_Impl implements PositionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Position> __insertionAdapterOfPosition;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  public PositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosition = new EntityInsertionAdapter<Position>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL and any other id as given: 0 becomes NULL and 42
        // stays 42. OR ABORT makes a clash with a stored row fail this insert instead of replacing
        // the stored row.
        return "INSERT OR ABORT INTO `Position` (`id`,`zoneId`,`lat`,`lng`,`accuracy`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Position entity) {
        statement.bindLong(1, entity.id);
        // zoneId may be null and is then bound as SQL NULL; getSince checks isNull so that it
        // returns null for such rows.
        if (entity.zoneId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.zoneId);
        }
        statement.bindDouble(3, entity.lat);
        statement.bindDouble(4, entity.lng);
        statement.bindDouble(5, entity.accuracy);
        statement.bindLong(6, entity.timestamp);
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Position WHERE timestamp < ?";
      }
    };
  }

  @Override
  public long insert(Position position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gave the new row, read inside the same transaction as the
      // insert.
      final long _result = __insertionAdapterOfPosition.insertAndReturnId(position);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Position> getSince(long since) {
    // The bound is inclusive and the order is ascending. With rows at 900, 1000 and 1100,
    // getSince(1000) returns the 1000 and 1100 rows, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Position WHERE timestamp >= ? ORDER BY timestamp", 1);
    _statement.bindLong(1, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _zoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _lat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _lng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _accuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _timestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Position> _result = new ArrayList<Position>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Position(_cursor.getLong(_id), _cursor.isNull(_zoneId) ? null : _cursor.getString(_zoneId),
            _cursor.getDouble(_lat), _cursor.getDouble(_lng), _cursor.getDouble(_accuracy), _cursor.getLong(_timestamp)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteBefore(long before) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    _stmt.bindLong(1, before);
    try {
      __db.beginTransaction();
      try {
        // The strict < keeps a row stamped exactly at before. With rows at 900, 1000 and 1100,
        // deleteBefore(1000) removes only the 900 row and returns 1.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
