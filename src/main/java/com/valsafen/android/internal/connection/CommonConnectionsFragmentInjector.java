/*
 * Declares the single inject entry point for CommonConnectionsFragment; the annotations name that
 * fragment as the top-level class it serves.
 */
package com.valsafen.android.internal.connection;

import com.dravono.apps.feature.people.connection.CommonConnectionsFragment;

@com.valsafen.android.internal.ml0.a(
        topLevelClass = CommonConnectionsFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface CommonConnectionsFragmentInjector {
    void inject(CommonConnectionsFragment fragment);
}
