/*
 * Builds PeopleListConfig objects for Dagger from an EventBus and a PeopleConfigSource. An
 * instance holds two providers and, on every get, asks each one for a value and hands both to
 * newInstance. create wraps the providers, and newInstance builds a config straight from concrete
 * values.
 */
package com.valsafen.android.internal.people;

import com.valsafen.android.internal.config.PeopleConfigSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.valsafen.android.internal.events.EventBus;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PeopleListConfigFactory implements Factory<PeopleListConfig> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<PeopleConfigSource> configSourceProvider;

  public PeopleListConfigFactory(Provider<EventBus> eventBusProvider,
      Provider<PeopleConfigSource> configSourceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public PeopleListConfig get() {
    // Both providers are queried on every call, so each get returns a new PeopleListConfig.
    // Whether its bus and source are shared depends on how those bindings are scoped.
    return newInstance(eventBusProvider.get(), configSourceProvider.get());
  }

  public static PeopleListConfigFactory create(Provider<EventBus> eventBusProvider,
      Provider<PeopleConfigSource> configSourceProvider) {
    return new PeopleListConfigFactory(eventBusProvider, configSourceProvider);
  }

  /**
   * Arguments pass through in constructor order: the event bus first, then the config source.
   */
  public static PeopleListConfig newInstance(EventBus eventBus, PeopleConfigSource configSource) {
    return new PeopleListConfig(eventBus, configSource);
  }
}
