/*
 * Upgrade step from version 9 to 10: runs a single statement, then calls the empty
 * RenameZoneTableSpec callback.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.entity.TextDecoder;
import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.gd.b;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;

final class Migration9To10 extends b {
    private final a renameTableSpec = new RenameZoneTableSpec();

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void a(@o0 d db) {
        // This is the only statement this step runs on the database.
        db.P3(TextDecoder.decode(""));

        // Auto-migrations specs
        renameTableSpec.a(db);

    }
}
