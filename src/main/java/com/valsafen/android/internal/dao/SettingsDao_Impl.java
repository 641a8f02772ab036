/*
 * Room-backed storage of the settings row. save writes it in a transaction and replaces any row it
 * clashes with. get reads one row back, or returns null when the table is empty.
 */
package com.valsafen.android.internal.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valsafen.android.internal.entity.Settings;
import java.util.Collections;
import java.util.List;

public final class SettingsDao_Impl implements SettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Settings` (`id`,`pollIntervalSeconds`,`uploadEnabled`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Settings entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.pollIntervalSeconds);
        // SQLite has no boolean column, so uploadEnabled is stored as 1 or 0, and get treats any
        // nonzero value as true.
        statement.bindLong(3, entity.uploadEnabled ? 1 : 0);
      }
    };
  }

  @Override
  public void save(Settings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettings.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Settings get() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Settings LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up before the cursor moves, so a missing column throws even when
      // no row is stored.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _poll = CursorUtil.getColumnIndexOrThrow(_cursor, "pollIntervalSeconds");
      final int _upload = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadEnabled");
      // An empty result gives null. Otherwise only the first row is read, because the query asks
      // for one row.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new Settings(_cursor.getInt(_id), _cursor.getInt(_poll), _cursor.getInt(_upload) != 0);
    } finally {
      // The cursor is closed and the query released back to Room on every path, including the
      // early null return.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
