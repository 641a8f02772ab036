/*
 * Upgrade step from version 8 to 9: runs six statements, taking them alternately from two decode
 * helpers, then calls the empty AddGeoAreaColumnsSpec callback.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.gd.b;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;
import com.valsafen.android.internal.util.TextUtil;
import net.pelvevik.android.core.StringUtil;

final class Migration8To9 extends b {
    private final a addColumnsSpec = new AddGeoAreaColumnsSpec();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void a(@o0 d db) {
        // The statements run strictly in order, so an exception from any one stops the rest and
        // the spec callback.
        db.P3(StringUtil.decode(""));
        db.P3(TextUtil.decode(""));
        db.P3(StringUtil.decode(""));
        db.P3(TextUtil.decode(""));
        db.P3(StringUtil.decode(""));
        db.P3(TextUtil.decode(""));

        // Auto-migrations specs
        addColumnsSpec.a(db);
    }
}
