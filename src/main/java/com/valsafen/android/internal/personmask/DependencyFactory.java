/*
 * Builds PersonMaskCommunicator instances for Dagger from a ScreenDependencies and a
 * SessionDataSource. The factory keeps the two providers. On each get it pulls one value from each
 * provider and constructs a new communicator. newInstance offers the same construction to callers
 * that already hold both values.
 */
package com.valsafen.android.internal.personmask;

import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.session.SessionDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DependencyFactory implements Factory<PersonMaskCommunicator> {
  private final Provider<ScreenDependencies> firstProvider;

  private final Provider<SessionDataSource> secondProvider;

  public DependencyFactory(Provider<ScreenDependencies> firstProvider,
      Provider<SessionDataSource> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Nothing is cached: every call yields a new communicator, with the provider values taken in
   * first-then-second order.
   */
  @Override
  public PersonMaskCommunicator get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static DependencyFactory create(Provider<ScreenDependencies> firstProvider,
      Provider<SessionDataSource> secondProvider) {
    return new DependencyFactory(firstProvider, secondProvider);
  }

  public static PersonMaskCommunicator newInstance(ScreenDependencies first,
      SessionDataSource second) {
    return new PersonMaskCommunicator(first, second);
  }
}
