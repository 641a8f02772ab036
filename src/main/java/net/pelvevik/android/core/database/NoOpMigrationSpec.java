/*
 * Spec for the 11-to-12 step; its callback does nothing.
 */
package net.pelvevik.android.core.database;

import com.valsafen.android.internal.gd.a;
import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.pd.d;

final class NoOpMigrationSpec implements a {

    @Override
    public void a(@o0 d db) {
        // DO NOTHING
    }
}
