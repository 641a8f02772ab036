/*
 * Upgrade step from version 10 to 11: runs four statements in order, then calls the
 * DropLegacyTablesSpec callback, which is empty.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.entity.StringDecoder;
import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.gd.b;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;
import com.valsafen.android.internal.util.TextUtil;

final class Migration10To11 extends b {
    /**
     * Created with the migration and holding no state, so sharing it across calls changes nothing.
     */
    private final a dropTablesSpec = new DropLegacyTablesSpec();

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void a(@o0 d db) {
        // All four statements run in sequence on the same connection. If one throws, the ones
        // after it and the spec callback are skipped.
        db.P3(TextUtil.decode(""));
        db.P3(StringDecoder.decode(""));
        db.P3(TextUtil.decode(""));
        db.P3(StringDecoder.decode(""));

        // Auto-migration spec callback
        dropTablesSpec.a(db);
    }
}
