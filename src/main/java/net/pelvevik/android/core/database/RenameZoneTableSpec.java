/*
 * Spec for the 9-to-10 step, annotated with a rename of table Zone to GeoZone. Its callback does
 * nothing.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.ed.t1;
import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;

@t1(fromTableName = "Zone", toTableName = "GeoZone")
final class RenameZoneTableSpec implements a {
    @Override
    public void a(@o0 d db) {
        // DO NOTHING
    }
}
