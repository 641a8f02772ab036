/*
 * Declares one void operation that receives an ExpoFpMapActivity, leaving what happens to it to
 * implementers.
 */
package com.valsafen.android.internal.expofp;

import com.dravono.apps.maps.expofp.ExpoFpMapActivity;

@com.valsafen.android.internal.ml0.a(topLevelClass = ExpoFpMapActivity.class)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public interface ExpoFpMapActivityInjector {
    void injectExpoFpMapActivity(ExpoFpMapActivity activity);
}
