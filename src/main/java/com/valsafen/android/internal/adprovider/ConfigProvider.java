package com.valsafen.android.internal.adprovider;

import com.valsafen.android.internal.config.AdConfig;

/** Hands out the ad configuration it was built with. */
public class ConfigProvider {
    private final AdConfig config;

    public ConfigProvider(AdConfig config) {
        this.config = config;
    }
}
