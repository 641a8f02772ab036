/*
 * Supplies ServiceProvider objects for injection. get reads a SessionFilter from the held provider
 * and passes it to newInstance, which builds a new ServiceProvider each time.
 */
package com.valsafen.android.internal.adprovider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.filter.SessionFilter;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceProviderFactory implements Factory<ServiceProvider> {
  private final Provider<SessionFilter> sessionRepositoryProvider;

  public ServiceProviderFactory(Provider<SessionFilter> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ServiceProvider get() {
    // The filter is fetched per call, so whether several ServiceProvider objects share one
    // SessionFilter depends only on what the provider returns.
    return newInstance(sessionRepositoryProvider.get());
  }

  public static ServiceProviderFactory create(Provider<SessionFilter> sessionRepositoryProvider) {
    return new ServiceProviderFactory(sessionRepositoryProvider);
  }

  public static ServiceProvider newInstance(SessionFilter sessionRepository) {
    return new ServiceProvider(sessionRepository);
  }
}
