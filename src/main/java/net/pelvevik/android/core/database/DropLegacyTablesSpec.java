/*
 * Spec for the 10-to-11 step whose annotations name four tables: BluetoothObservation, LogLine,
 * Step and Position. Its callback does nothing.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.ed.r;
import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;

@r.a({@r(tableName = "BluetoothObservation"), @r(tableName = "LogLine"), @r(tableName = "Step"),
        @r(tableName = "Position")})
final class DropLegacyTablesSpec implements a {
    @Override
    public void a(@o0 d db) {
        // DO NOTHING
    }
}
