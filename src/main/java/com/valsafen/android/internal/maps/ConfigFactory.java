/*
 * Produces AppConfig objects by wrapping a ConfigSource. get fetches a ConfigSource from
 * configProvider and hands it to newConfig, which passes it to the AppConfig constructor.
 */
package com.valsafen.android.internal.maps;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.config.ConfigSource;
import com.valsafen.android.internal.tr0.c;

@e
@w
@x
public final class ConfigFactory implements h<AppConfig> {
    private final c<ConfigSource> configProvider;

    public ConfigFactory(c<ConfigSource> configProvider) {
        this.configProvider = configProvider;
    }

    public static ConfigFactory create(c<ConfigSource> configProvider) {
        return new ConfigFactory(configProvider);
    }

    public static AppConfig newConfig(ConfigSource config) {
        return new AppConfig(config);
    }

    /**
     * No caching happens here, so each call builds a new AppConfig around whatever configProvider
     * returns at that moment.
     */
    @Override
    public AppConfig get() {
        return newConfig(configProvider.get());
    }
}
