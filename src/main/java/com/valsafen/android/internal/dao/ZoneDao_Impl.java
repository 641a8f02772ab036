/*
 * Room-backed storage of zones in the GeoZone table, each with an id, a name, lat and lng doubles
 * and a radius. insertAll, getAll and deleteAll work like the area store: batched writes in one
 * transaction, reads in name order, and a full clear. The insertion adapter and the delete
 * statement are built once in the constructor and shared by every call.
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
import com.valsafen.android.internal.entity.GeoZone;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZoneDao_Impl implements ZoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeoZone> __insertionAdapterOfGeoZone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeoZone = new EntityInsertionAdapter<GeoZone>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a zone that clashes with a stored row replaces that row instead of
        // aborting the batch.
        return "INSERT OR REPLACE INTO `GeoZone` (`id`,`name`,`lat`,`lng`,`radius`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, GeoZone entity) {
        statement.bindString(1, entity.id);
        statement.bindString(2, entity.name);
        statement.bindDouble(3, entity.lat);
        statement.bindDouble(4, entity.lng);
        statement.bindDouble(5, entity.radius);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM GeoZone";
      }
    };
  }

  @Override
  public void insertAll(List<GeoZone> zones) {
    __db.assertNotSuspendingTransaction();
    // All zones are written in one transaction. If one insert fails, setTransactionSuccessful is
    // skipped and endTransaction rolls the whole list back, so the table never holds half a batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeoZone.insert(zones);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GeoZone> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GeoZone ORDER BY name", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _lat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _lng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _radius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      // Column indexes are looked up once by name before the loop, so a missing column throws
      // before any row is read.
      final List<GeoZone> _result = new ArrayList<GeoZone>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new GeoZone(_cursor.getString(_id), _cursor.getString(_name), _cursor.getDouble(_lat),
            _cursor.getDouble(_lng), _cursor.getDouble(_radius)));
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query still run if a row fails to map.
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Room rejects this blocking call inside a suspending transaction. The shared statement is
    // then acquired and, in the outer finally, released even if the delete throws.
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
