/*
 * Declares one injection entry point that takes a LoginWebViewActivity, and its annotations tie it
 * to that activity class.
 */
package com.valsafen.android.internal.la0;

import com.dravono.apps.feature.login.LoginWebViewActivity;

@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
@com.valsafen.android.internal.ml0.a(
    topLevelClass = LoginWebViewActivity.class
)
public interface LoginWebViewInjector {
  void inject(LoginWebViewActivity activity);
}
