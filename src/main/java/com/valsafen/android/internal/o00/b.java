package com.valsafen.android.internal.o00;

import com.dravono.apps.android.ui.splash.SplashActivity;

/** Injects the splash screen; implemented by the activity component. */
public interface b {
    void I(SplashActivity activity);
}
