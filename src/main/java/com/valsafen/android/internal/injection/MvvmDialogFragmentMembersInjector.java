/*
 * Sets two fields on an MvvmDialogFragment from stored providers: appColoringManager from an
 * EventConfigProvider and linkHandler from a PersonDataSource. create and the constructor only
 * keep the providers. injectMembers calls get on each provider and hands the value to the matching
 * static inject method, which assigns the field directly.
 */
package com.valsafen.android.internal.injection;

import com.dravono.apps.core.ui.base.MvvmDialogFragment;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.links.PersonDataSource;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Injects the coloring manager and linkHandler into MvvmDialogFragment. S is bounded by
 * m0.
 */
@QualifierMetadata
@DaggerGenerated
public final class MvvmDialogFragmentMembersInjector<S extends m0, VM extends BaseViewModel<S>> implements MembersInjector<MvvmDialogFragment<S, VM>> {
  private final Provider<EventConfigProvider> appColoringManagerProvider;

  private final Provider<PersonDataSource> linkHandlerProvider;

  public MvvmDialogFragmentMembersInjector(
      Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<PersonDataSource> linkHandlerProvider) {
    this.appColoringManagerProvider = appColoringManagerProvider;
    this.linkHandlerProvider = linkHandlerProvider;
  }

  @Override
  public void injectMembers(MvvmDialogFragment<S, VM> instance) {
    // The coloring manager is set first. If linkHandlerProvider.get throws, the fragment keeps its
    // new coloring manager but linkHandler is not assigned.
    injectAppColoringManager(instance, appColoringManagerProvider.get());
    injectLinkHandler(instance, linkHandlerProvider.get());
  }

  public static <S extends m0, VM extends BaseViewModel<S>> MembersInjector<MvvmDialogFragment<S, VM>> create(
      Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<PersonDataSource> linkHandlerProvider) {
    return new MvvmDialogFragmentMembersInjector<S, VM>(appColoringManagerProvider, linkHandlerProvider);
  }

  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmDialogFragment.appColoringManager")
  public static <S extends m0, VM extends BaseViewModel<S>> void injectAppColoringManager(
      MvvmDialogFragment<S, VM> instance, EventConfigProvider appColoringManager) {
    instance.appColoringManager = appColoringManager;
  }

  /**
   * Like injectAppColoringManager, this static setter can be used on its own. It only assigns, so
   * passing null leaves the field null.
   */
  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmDialogFragment.linkHandler")
  public static <S extends m0, VM extends BaseViewModel<S>> void injectLinkHandler(
      MvvmDialogFragment<S, VM> instance, PersonDataSource linkHandler) {
    instance.linkHandler = linkHandler;
  }
}
