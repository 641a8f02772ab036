/*
 * Declares the single inject entry point for ConnectionRequestActivity, which the annotations name
 * as the top-level class.
 */
package com.valsafen.android.internal.connection;

import com.dravono.apps.feature.people.connection.ConnectionRequestActivity;

@com.valsafen.android.internal.ml0.a(
        topLevelClass = ConnectionRequestActivity.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface ConnectionRequestActivityInjector {
    void inject(ConnectionRequestActivity activity);
}
