/*
 * Sets the single appColoringManager field on an MvvmBottomSheetFragment. injectMembers takes one
 * EventConfigProvider from the stored provider and passes it to the static
 * injectAppColoringManager, which assigns the field directly.
 */
package com.valsafen.android.internal.injection;

import com.dravono.apps.core.ui.base.MvvmBottomSheetFragment;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Injects fields into MvvmBottomSheetFragment. In this injector S has to extend m0,
 * which MvvmActivityMembersInjector does not require.
 */
@QualifierMetadata
@DaggerGenerated
public final class MvvmBottomSheetFragmentMembersInjector<S extends m0, VM extends BaseViewModel<S>> implements MembersInjector<MvvmBottomSheetFragment<S, VM>> {
  /**
   * Only the provider is held, and each injectMembers call asks it for a value, so whether
   * fragments share one EventConfigProvider depends on that provider.
   */
  private final Provider<EventConfigProvider> appColoringManagerProvider;

  public MvvmBottomSheetFragmentMembersInjector(
      Provider<EventConfigProvider> appColoringManagerProvider) {
    this.appColoringManagerProvider = appColoringManagerProvider;
  }

  @Override
  public void injectMembers(MvvmBottomSheetFragment<S, VM> instance) {
    injectAppColoringManager(instance, appColoringManagerProvider.get());
  }

  public static <S extends m0, VM extends BaseViewModel<S>> MembersInjector<MvvmBottomSheetFragment<S, VM>> create(
      Provider<EventConfigProvider> appColoringManagerProvider) {
    return new MvvmBottomSheetFragmentMembersInjector<S, VM>(appColoringManagerProvider);
  }

  /**
   * This setter is static and needs no injector, so other code can set the field with a value it
   * already holds. The target field must stay reachable from this package.
   */
  @InjectedFieldSignature("com.dravono.apps.core.ui.base.MvvmBottomSheetFragment.appColoringManager")
  public static <S extends m0, VM extends BaseViewModel<S>> void injectAppColoringManager(
      MvvmBottomSheetFragment<S, VM> instance, EventConfigProvider appColoringManager) {
    instance.appColoringManager = appColoringManager;
  }
}
