/*
 * Supplies ConfigProvider objects for injection. get reads an AdConfig from the held provider on
 * each call and passes it to newInstance, which always builds a new ConfigProvider. The static
 * create and newInstance let callers build the factory or the object directly.
 */
package com.valsafen.android.internal.adprovider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.config.AdConfig;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigProviderFactory implements Factory<ConfigProvider> {
  private final Provider<AdConfig> configProvider;

  public ConfigProviderFactory(Provider<AdConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ConfigProvider get() {
    // The AdConfig is read when get runs, not when the factory is built, so whatever the provider
    // returns at that moment is used.
    return newInstance(configProvider.get());
  }

  public static ConfigProviderFactory create(Provider<AdConfig> configProvider) {
    return new ConfigProviderFactory(configProvider);
  }

  public static ConfigProvider newInstance(AdConfig config) {
    return new ConfigProvider(config);
  }
}
