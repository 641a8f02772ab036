/*
 * Builds PeopleListPresenter objects for Dagger from a single PeopleListConfig provider. get
 * resolves the config and passes it to newInstance, and create wraps the provider.
 */
package com.valsafen.android.internal.people;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeopleListPresenterFactory implements Factory<PeopleListPresenter> {
  private final Provider<PeopleListConfig> configProvider;

  public PeopleListPresenterFactory(Provider<PeopleListConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PeopleListPresenter get() {
    // The config provider is resolved on every call, so each get yields a new presenter.
    return newInstance(configProvider.get());
  }

  public static PeopleListPresenterFactory create(Provider<PeopleListConfig> configProvider) {
    return new PeopleListPresenterFactory(configProvider);
  }

  public static PeopleListPresenter newInstance(PeopleListConfig config) {
    return new PeopleListPresenter(config);
  }
}
