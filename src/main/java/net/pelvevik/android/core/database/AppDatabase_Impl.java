/*
 * Concrete database that builds the open helper, the invalidation tracker, the converter map, the
 * migration list and the DAOs. j wires a y1 open callback for schema version 12 into a helper made
 * by the config's factory. f runs four statements in one transaction, then one query and possibly
 * one more statement. m returns one Migration object per version step, while u reports no spec
 * classes. DAOs are created on first request under a lock and cached in volatile fields.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.dao.AreaDao;
import com.valsafen.android.internal.dao.AreaDao_Impl;
import com.valsafen.android.internal.dao.PositionDao;
import com.valsafen.android.internal.dao.PositionDao_Impl;
import com.valsafen.android.internal.dao.SettingsDao;
import com.valsafen.android.internal.dao.SettingsDao_Impl;
import com.valsafen.android.internal.dao.ZoneDao;
import com.valsafen.android.internal.dao.ZoneDao_Impl;
import com.valsafen.android.internal.ed.y1;
import com.valsafen.android.internal.entity.StringDecoder;
import com.valsafen.android.internal.n.o0;
import net.pelvevik.android.core.CredentialStore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a DAO assigned inside the synchronized block is seen fully built by threads that
   * read it without taking the lock.
   */
  private volatile AreaDao areaDao;

  private volatile ZoneDao zoneDao;

  private volatile PositionDao positionDao;

  private volatile SettingsDao settingsDao;

  @Override
  protected com.valsafen.android.internal.pd.e j(final com.valsafen.android.internal.ed.m config) {
    // The delegate gets this database and version 12, which must match the version in
    // AppDatabase's annotation. The two further arguments are strings from decode calls.
    final y1 _openCallback = new y1(config, new OpenHelperDelegate(this, 12), CredentialStore.decode(""),
        StringDecoder.decode(""));
    // The builder chain feeds config.a, config.b and the open callback into the helper
    // configuration, and b builds it.
    final com.valsafen.android.internal.pd.e.b _sqliteConfig = com.valsafen.android.internal.pd.e.b.a(config.a).d(config.b).c(_openCallback).b();
    // config.c is the factory that creates the helper from that configuration.
    final com.valsafen.android.internal.pd.e _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker i() {
    // Both maps are empty, so the tracker is given no shadow tables and no views. Its remaining
    // four arguments are decoded strings.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, CredentialStore.decode(""),
        StringDecoder.decode(""), CredentialStore.decode(""), StringDecoder.decode(""));
  }

  @Override
  public void f() {
    // c runs before the connection is fetched. The transaction begun by e is marked successful by
    // Q only if all four statements return without throwing.
    super.c();
    final com.valsafen.android.internal.pd.d _db = super.s().T2();
    try {
      super.e();
      _db.P3(CredentialStore.decode(""));
      _db.P3(StringDecoder.decode(""));
      _db.P3(CredentialStore.decode(""));
      _db.P3(StringDecoder.decode(""));
      super.Q();
    } finally {
      // k sits in finally, so the transaction is ended even when a statement throws and Q never
      // ran.
      super.k();
      // The query's cursor is closed at once, so only the query's effect on the database counts.
      _db.U5(CredentialStore.decode("")).close();
      // l6 is checked after the transaction has ended, and the last statement runs only when it
      // reports false.
      if (!_db.l6()) {
        _db.P3(StringDecoder.decode(""));
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AreaDao.class, AreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZoneDao.class, ZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionDao.class, PositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so no spec instances are requested; each Migration class creates its own
   * spec in a field instead.
   */
  @Override
  public Set<Class<? extends com.valsafen.android.internal.gd.a>> u() {
    final HashSet<Class<? extends com.valsafen.android.internal.gd.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends com.valsafen.android.internal.gd.a>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The autoMigrationSpecs argument is not read. Every call builds four new Migration objects,
   * listed in version order from 8 to 12.
   */
  @Override
  public List<com.valsafen.android.internal.gd.b> m(
      @o0 final Map<Class<? extends com.valsafen.android.internal.gd.a>, com.valsafen.android.internal.gd.a> autoMigrationSpecs) {
    return Arrays.asList(new com.valsafen.android.internal.gd.b[]{new Migration8To9(),
        new Migration9To10(), new Migration10To11(),
        new Migration11To12()});
  }

  /**
   * Double-checked locking: the unlocked read serves every call after the first. The second null
   * check inside the lock stops two threads that both saw null from building two instances.
   */
  @Override
  public AreaDao areaDao() {
    if (areaDao != null) {
      return areaDao;
    } else {
      synchronized(this) {
        if(areaDao == null) {
          areaDao = new AreaDao_Impl(this);
        }
        return areaDao;
      }
    }
  }

  /**
   * Same pattern as areaDao.
   */
  @Override
  public ZoneDao zoneDao() {
    if (zoneDao != null) {
      return zoneDao;
    } else {
      synchronized(this) {
        if(zoneDao == null) {
          zoneDao = new ZoneDao_Impl(this);
        }
        return zoneDao;
      }
    }
  }

  /**
   * Same pattern as areaDao.
   */
  @Override
  public PositionDao positionDao() {
    if (positionDao != null) {
      return positionDao;
    } else {
      synchronized(this) {
        if(positionDao == null) {
          positionDao = new PositionDao_Impl(this);
        }
        return positionDao;
      }
    }
  }

  /**
   * Same pattern as areaDao.
   */
  @Override
  public SettingsDao settingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDao_Impl(this);
        }
        return settingsDao;
      }
    }
  }
}
