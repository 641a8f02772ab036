/*
 * Fills three fields on an MvvmFragment from stored providers: appColoringManager takes an
 * EventConfigProvider, coreUINavigator a ConfigurationProvider and linkHandler a PersonDataSource.
 * injectMembers calls get on each provider and passes the value to the matching static inject
 * method, which assigns the field directly. The activity injector uses the same provider types for
 * the coloring manager and navigator, and the dialog injector uses the same type for the link
 * handler. A change to one of those types therefore reaches several injectors.
 */
package com.valsafen.android.internal.injection;

import com.dravono.apps.core.ui.base.MvvmFragment;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.links.PersonDataSource;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Injects three fields into MvvmFragment. Unlike the dialog and bottom-sheet injectors, S has no
 * m0 bound.
 */
@QualifierMetadata
@DaggerGenerated
public final class MvvmFragmentMembersInjector<S, VM extends BaseViewModel<S>> implements MembersInjector<MvvmFragment<S, VM>> {
  private final Provider<EventConfigProvider> appColoringManagerProvider;

  private final Provider<ConfigurationProvider> coreUINavigatorProvider;

  private final Provider<PersonDataSource> linkHandlerProvider;

  public MvvmFragmentMembersInjector(Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<ConfigurationProvider> coreUINavigatorProvider,
      Provider<PersonDataSource> linkHandlerProvider) {
    this.appColoringManagerProvider = appColoringManagerProvider;
    this.coreUINavigatorProvider = coreUINavigatorProvider;
    this.linkHandlerProvider = linkHandlerProvider;
  }

  @Override
  public void injectMembers(MvvmFragment<S, VM> instance) {
    // The fields are assigned in this order: coloring manager, navigator, link handler. Each
    // provider is asked only just before its field is set, so an exception from a later provider
    // leaves the earlier fields filled.
    injectAppColoringManager(instance, appColoringManagerProvider.get());
    injectCoreUINavigator(instance, coreUINavigatorProvider.get());
    injectLinkHandler(instance, linkHandlerProvider.get());
  }

  public static <S, VM extends BaseViewModel<S>> MembersInjector<MvvmFragment<S, VM>> create(
      Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<ConfigurationProvider> coreUINavigatorProvider,
      Provider<PersonDataSource> linkHandlerProvider) {
    return new MvvmFragmentMembersInjector<S, VM>(appColoringManagerProvider, coreUINavigatorProvider, linkHandlerProvider);
  }

  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmFragment.appColoringManager")
  public static <S, VM extends BaseViewModel<S>> void injectAppColoringManager(
      MvvmFragment<S, VM> instance, EventConfigProvider appColoringManager) {
    instance.appColoringManager = appColoringManager;
  }

  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmFragment.coreUINavigator")
  public static <S, VM extends BaseViewModel<S>> void injectCoreUINavigator(
      MvvmFragment<S, VM> instance, ConfigurationProvider coreUINavigator) {
    instance.coreUINavigator = coreUINavigator;
  }

  /**
   * Each static setter writes one field without reading the others, so when injecting by hand they
   * can be called in any order.
   */
  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmFragment.linkHandler")
  public static <S, VM extends BaseViewModel<S>> void injectLinkHandler(
      MvvmFragment<S, VM> instance, PersonDataSource linkHandler) {
    instance.linkHandler = linkHandler;
  }
}
