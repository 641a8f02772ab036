package com.valsafen.android.internal.config;

/** Configuration of the ad provider. */
public class AdConfig {
}
