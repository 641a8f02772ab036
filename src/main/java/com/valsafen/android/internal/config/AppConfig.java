package com.valsafen.android.internal.config;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The app's build configuration, injected into the screens that depend on the variant. */
@Singleton
public class AppConfig {
    @Inject
    public AppConfig() {
    }
}
