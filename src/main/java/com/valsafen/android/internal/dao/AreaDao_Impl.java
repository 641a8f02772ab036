/*
 * Room-backed storage of areas in the Area table, where each area's beacon ids are held in one
 * comma-joined text column through Converters. Writes and deletes each run inside their own
 * transaction, and reads map every row back to an Area in name order. The insertion adapter and
 * the delete statement are built once in the constructor and reused by every call.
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
import com.valsafen.android.internal.entity.Area;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AreaDao_Impl implements AreaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Area> __insertionAdapterOfArea;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means an inserted area that clashes with a stored row takes that row's place
    // instead of failing the batch.
    this.__insertionAdapterOfArea = new EntityInsertionAdapter<Area>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Area` (`id`,`name`,`beaconIds`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Area entity) {
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.name);
        // Beacon ids are stored as one text: ["b1", "b2"] becomes "b1,b2". An empty list becomes
        // an empty text, which getAll reads back as an empty list.
        statement.bindString(3, Converters.fromStringList(entity.beaconIds));
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Area";
      }
    };
  }

  @Override
  public void insertAll(List<Area> areas) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArea.insert(areas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Area> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Area ORDER BY name", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _beaconIds = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconIds");
      final List<Area> _result = new ArrayList<Area>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Area(_cursor.getString(_id), _cursor.getString(_name),
            Converters.toStringList(_cursor.getString(_beaconIds))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the shared statement goes back even when the
      // delete or its transaction throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
