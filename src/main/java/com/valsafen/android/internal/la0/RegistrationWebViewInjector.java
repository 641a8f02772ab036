package com.valsafen.android.internal.la0;

import com.dravono.apps.feature.login.RegistrationWebViewActivity;

@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
@com.valsafen.android.internal.ml0.a(
    topLevelClass = RegistrationWebViewActivity.class
)
public interface RegistrationWebViewInjector {
  /**
   * Fills the injectable fields of the given RegistrationWebViewActivity.
   */
  void inject(RegistrationWebViewActivity activity);
}
