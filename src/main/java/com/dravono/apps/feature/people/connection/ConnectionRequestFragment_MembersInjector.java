/*
 * Fills a ConnectionRequestFragment from four providers captured at construction. Each
 * injectMembers call takes one value from every provider: tracker, preferences and session go to
 * y.b, y.c and y.d. The ConnectionRequestViewModel.Factory is stored through
 * injectConnectionRequestViewModelFactory, which can also be called on its own. create builds the
 * same injector as the constructor.
 */
package com.dravono.apps.feature.people.connection;

import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;

@com.valsafen.android.internal.bm0.e
@w
public final class ConnectionRequestFragment_MembersInjector implements com.valsafen.android.internal.uk0.g<ConnectionRequestFragment> {
  /**
   * This is a provider rather than a value, so each injection fetches afresh and any sharing
   * depends on the provider.
   */
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> trackerProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider;

  private final com.valsafen.android.internal.tr0.c<b0> sessionProvider;

  private final com.valsafen.android.internal.tr0.c<ConnectionRequestViewModel.Factory> connectionRequestViewModelFactoryProvider;

  public ConnectionRequestFragment_MembersInjector(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> trackerProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider,
      com.valsafen.android.internal.tr0.c<b0> sessionProvider,
      com.valsafen.android.internal.tr0.c<ConnectionRequestViewModel.Factory> connectionRequestViewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
    this.connectionRequestViewModelFactoryProvider = connectionRequestViewModelFactoryProvider;
  }

  public static com.valsafen.android.internal.uk0.g<ConnectionRequestFragment> create(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> trackerProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> preferencesProvider,
      com.valsafen.android.internal.tr0.c<b0> sessionProvider,
      com.valsafen.android.internal.tr0.c<ConnectionRequestViewModel.Factory> connectionRequestViewModelFactoryProvider) {
    return new ConnectionRequestFragment_MembersInjector(trackerProvider, preferencesProvider, sessionProvider, connectionRequestViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConnectionRequestFragment instance) {
    // Values are fetched in field order with one get per provider; if one throws, the remaining
    // steps do not run.
    y.b(instance, trackerProvider.get());
    y.c(instance, preferencesProvider.get());
    y.d(instance, sessionProvider.get());
    injectConnectionRequestViewModelFactory(instance, connectionRequestViewModelFactoryProvider.get());
  }

  @k("com.dravono.apps.feature.people.connection.ConnectionRequestFragment.connectionRequestViewModelFactory")
  public static void injectConnectionRequestViewModelFactory(ConnectionRequestFragment instance,
      ConnectionRequestViewModel.Factory connectionRequestViewModelFactory) {
    // A direct field assignment, so the field must be visible to this class in the same package;
    // the factory is stored as received, including null.
    instance.connectionRequestViewModelFactory = connectionRequestViewModelFactory;
  }
}
