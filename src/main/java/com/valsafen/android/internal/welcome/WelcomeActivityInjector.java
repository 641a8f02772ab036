/*
 * Declares the single inject entry point for WelcomeActivity, which the annotations name as the
 * top-level class.
 */
package com.valsafen.android.internal.welcome;

import com.dravono.apps.feature.login.welcome.WelcomeActivity;

@com.valsafen.android.internal.ml0.a(
        topLevelClass = WelcomeActivity.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface WelcomeActivityInjector {
    void inject(WelcomeActivity activity);
}
