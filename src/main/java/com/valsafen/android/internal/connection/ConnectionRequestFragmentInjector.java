/*
 * Declares the single inject entry point for ConnectionRequestFragment, which the annotations name
 * as the top-level class.
 */
package com.valsafen.android.internal.connection;

import com.dravono.apps.feature.people.connection.ConnectionRequestFragment;

@com.valsafen.android.internal.ml0.a(
        topLevelClass = ConnectionRequestFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface ConnectionRequestFragmentInjector {
    void inject(ConnectionRequestFragment fragment);
}
