/*
 * Declares the abstract database: four entity classes, converters from Converters, schema version
 * 12 with an exported schema, and four upgrade steps that chain from 8 to 12, each paired with a
 * spec class. The DAO accessors are left abstract for AppDatabase_Impl to supply.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.dao.AreaDao;
import com.valsafen.android.internal.dao.Converters;
import com.valsafen.android.internal.dao.PositionDao;
import com.valsafen.android.internal.dao.SettingsDao;
import com.valsafen.android.internal.dao.ZoneDao;
import com.valsafen.android.internal.ed.g;
import com.valsafen.android.internal.ed.l;
import com.valsafen.android.internal.ed.l2;
import com.valsafen.android.internal.ed.w1;
import com.valsafen.android.internal.entity.Area;
import com.valsafen.android.internal.entity.GeoZone;
import com.valsafen.android.internal.entity.Position;
import com.valsafen.android.internal.entity.Settings;

/**
 * The steps chain without gaps (8→9→10→11→12), so a database at version 8 passes through all four;
 * raising the version needs another entry that starts at 12.
 */
@l2(Converters.class)
@l(entities = {GeoZone.class, Position.class, Area.class, Settings.class}, autoMigrations = {
        @g(from = 8, to = 9, spec = AddGeoAreaColumnsSpec.class),
        @g(from = 9, to = 10, spec = RenameZoneTableSpec.class),
        @g(from = 10, to = 11, spec = DropLegacyTablesSpec.class),
        @g(from = 11, to = 12, spec = NoOpMigrationSpec.class)
}, version = 12, exportSchema = true)
public abstract class AppDatabase extends w1 {

    // Each accessor is implemented in AppDatabase_Impl as a DAO built on first call and then
    // reused.
    public abstract AreaDao areaDao();

    public abstract ZoneDao zoneDao();

    public abstract PositionDao positionDao();

    public abstract SettingsDao settingsDao();
}
