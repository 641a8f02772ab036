/*
 * Hilt entry point installed in the activity component. The generated component implements this
 * method to perform field injection on a SignupOnboardingActivity.
 */
package com.valsafen.android.internal.onboarding;

import com.dravono.apps.legacy.phone.SignupOnboardingActivity;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignupOnboardingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignupOnboardingActivityInjector {
  void injectSignupOnboardingActivity(SignupOnboardingActivity activity);
}
