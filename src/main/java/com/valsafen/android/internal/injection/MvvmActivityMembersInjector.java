/*
 * Fills three fields on an existing MvvmActivity: appColoringManager takes an EventConfigProvider,
 * accessRepository an AccessRepository and coreUINavigator a ConfigurationProvider. The
 * constructor and create only keep the three providers. injectMembers asks each provider for a
 * value and writes it through the matching static inject method. Those static methods can also be
 * called alone to set a single field. They assign the activity's fields directly, so the fields
 * must stay reachable from this class.
 */
package com.valsafen.android.internal.injection;

import com.dravono.apps.core.ui.base.MvvmActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MvvmActivityMembersInjector<S, VM extends BaseViewModel<S>> implements MembersInjector<MvvmActivity<S, VM>> {
  /**
   * The provider is kept rather than a value, so get runs again on every injectMembers call and
   * any sharing of values is up to the provider.
   */
  private final Provider<EventConfigProvider> appColoringManagerProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<ConfigurationProvider> coreUINavigatorProvider;

  public MvvmActivityMembersInjector(Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ConfigurationProvider> coreUINavigatorProvider) {
    this.appColoringManagerProvider = appColoringManagerProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.coreUINavigatorProvider = coreUINavigatorProvider;
  }

  @Override
  public void injectMembers(MvvmActivity<S, VM> instance) {
    // The fields are set in this order: coloring manager, access repository, navigator. Each get
    // runs just before its own assignment, so if a later provider throws, the earlier fields are
    // already set.
    injectAppColoringManager(instance, appColoringManagerProvider.get());
    injectAccessRepository(instance, accessRepositoryProvider.get());
    injectCoreUINavigator(instance, coreUINavigatorProvider.get());
  }

  /**
   * S and VM are inferred at the call site; create adds nothing beyond calling the constructor.
   */
  public static <S, VM extends BaseViewModel<S>> MembersInjector<MvvmActivity<S, VM>> create(
      Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<ConfigurationProvider> coreUINavigatorProvider) {
    return new MvvmActivityMembersInjector<S, VM>(appColoringManagerProvider, accessRepositoryProvider, coreUINavigatorProvider);
  }

  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmActivity.accessRepository")
  public static <S, VM extends BaseViewModel<S>> void injectAccessRepository(
      MvvmActivity<S, VM> instance, AccessRepository accessRepository) {
    instance.accessRepository = accessRepository;
  }

  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmActivity.appColoringManager")
  public static <S, VM extends BaseViewModel<S>> void injectAppColoringManager(
      MvvmActivity<S, VM> instance, EventConfigProvider appColoringManager) {
    instance.appColoringManager = appColoringManager;
  }

  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmActivity.coreUINavigator")
  public static <S, VM extends BaseViewModel<S>> void injectCoreUINavigator(
      MvvmActivity<S, VM> instance, ConfigurationProvider coreUINavigator) {
    instance.coreUINavigator = coreUINavigator;
  }
}
