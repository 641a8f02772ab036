/*
 * Spec object for the 8-to-9 step whose annotations name seven Settings columns and the
 * DataCollectionArea table; its callback does no work.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.ed.q;
import com.valsafen.android.internal.ed.r;
import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;

@q.a({@q(columnName = "geoHighRadius", tableName = "Settings"), @q(columnName = "geoHighLat", tableName = "Settings"),
        @q(columnName = "geoHighLng", tableName = "Settings"),
        @q(columnName = "geoMediumRadius", tableName = "Settings"),
        @q(columnName = "geoMediumLat", tableName = "Settings"),
        @q(columnName = "geoMediumLng", tableName = "Settings"), @q(columnName = "testCol", tableName = "Settings")})
@r(tableName = "DataCollectionArea")
final class AddGeoAreaColumnsSpec implements a {

    // Left empty; Migration8To9 calls this after its six statements, so anything added here would
    // run as the last part of that step.
    @Override
    public void a(@o0 d db) {
        // DO NOTHING
    }
}
