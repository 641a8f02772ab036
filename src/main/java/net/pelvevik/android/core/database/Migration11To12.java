/*
 * Upgrade step from version 11 to 12: runs two statements, then calls the empty NoOpMigrationSpec
 * callback.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.entity.GeoZone;
import com.valsafen.android.internal.entity.StringDecoder;
import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.gd.b;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;

final class Migration11To12 extends b {
    private final a noOpSpec = new NoOpMigrationSpec();

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void a(@o0 d db) {
        // Order matters: the second statement runs only after the first returns without throwing.
        db.P3(StringDecoder.decode(""));
        db.P3(GeoZone.decode(""));

        // Auto-migration spec callback
        noOpSpec.a(db);
    }
}
