/*
 * Performs Dagger field injection into a SignupOnboardingActivity. The component builds this
 * injector once with seven providers, one for each injected field. Each injectMembers call pulls a
 * value from every provider and writes it straight into the matching activity field through a
 * static helper. Because the helpers assign the fields directly, those fields must stay visible to
 * this class and keep the names recorded in the InjectedFieldSignature annotations.
 */
package com.valsafen.android.internal.onboarding;

import com.dravono.apps.legacy.phone.NextPageResolver;
import com.dravono.apps.legacy.phone.SignupOnboardingActivity;
import com.valsafen.android.internal.core.ExceptionHandler;
import com.valsafen.android.internal.access.AccessRepository;
import com.valsafen.android.internal.repository.LegacyRepository;
import com.valsafen.android.internal.scheduling.SchedulerProvider;
import com.valsafen.android.internal.theming.EventConfigProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SignupOnboardingActivityMembersInjector implements MembersInjector<SignupOnboardingActivity> {
  /**
   * Supplies the AccessRepository written to the activity's accessRepository field. Each of the
   * other provider fields likewise pairs with one field. Names such as appColoringManagerProvider
   * and actionResolverProvider differ from the types they supply.
   */
  private final Provider<AccessRepository> repositoryProvider;

  private final Provider<LegacyRepository> legacyRepositoryProvider;

  private final Provider<OnboardingNavigator> onboardingNavigatorProvider;

  private final Provider<EventConfigProvider> appColoringManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<NextPageResolver> actionResolverProvider;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public SignupOnboardingActivityMembersInjector(
      Provider<AccessRepository> repositoryProvider,
      Provider<LegacyRepository> legacyRepositoryProvider,
      Provider<OnboardingNavigator> onboardingNavigatorProvider,
      Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<NextPageResolver> actionResolverProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyRepositoryProvider = legacyRepositoryProvider;
    this.onboardingNavigatorProvider = onboardingNavigatorProvider;
    this.appColoringManagerProvider = appColoringManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.actionResolverProvider = actionResolverProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and wraps them in a new injector.
   */
  public static MembersInjector<SignupOnboardingActivity> create(
      Provider<AccessRepository> repositoryProvider,
      Provider<LegacyRepository> legacyRepositoryProvider,
      Provider<OnboardingNavigator> onboardingNavigatorProvider,
      Provider<EventConfigProvider> appColoringManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<NextPageResolver> actionResolverProvider,
      Provider<ExceptionHandler> exceptionHandlerProvider) {
    return new SignupOnboardingActivityMembersInjector(repositoryProvider, legacyRepositoryProvider, onboardingNavigatorProvider, appColoringManagerProvider, schedulerProvider, actionResolverProvider, exceptionHandlerProvider);
  }

  /**
   * Calls get on each provider at every injection, so each provider's binding decides whether the
   * activity receives a shared or a new instance. The assignments run in a fixed order. If a
   * provider throws, the fields set before it stay set and the later ones remain unassigned. A
   * null instance fails at the first assignment.
   */
  @Override
  public void injectMembers(SignupOnboardingActivity instance) {
      injectAccessRepository(instance, repositoryProvider.get());
      injectLegacyRepository(instance, legacyRepositoryProvider.get());
      injectOnboardingNavigator(instance, onboardingNavigatorProvider.get());
      injectAppColoringManager(instance, appColoringManagerProvider.get());
      injectSchedulerProvider(instance, schedulerProvider.get());
      injectActionResolver(instance, actionResolverProvider.get());
      injectExceptionHandler(instance, exceptionHandlerProvider.get());
  }

  /**
   * The helper is static, so other generated injectors can set this field without an instance of
   * this class. It assigns whatever value it is given, including null.
   */
  @InjectedFieldSignature("com.dravono.apps.legacy.phone.SignupOnboardingActivity.accessRepository")
  public static void injectAccessRepository(SignupOnboardingActivity instance,
      AccessRepository accessRepository) {
    instance.accessRepository = accessRepository;
  }

  @InjectedFieldSignature("com.dravono.apps.legacy.phone.SignupOnboardingActivity.legacyRepository")
  public static void injectLegacyRepository(SignupOnboardingActivity instance,
      LegacyRepository legacyRepository) {
    instance.legacyRepository = legacyRepository;
  }

  @InjectedFieldSignature("com.dravono.apps.legacy.phone.SignupOnboardingActivity.onboardingNavigator")
  public static void injectOnboardingNavigator(SignupOnboardingActivity instance,
      OnboardingNavigator onboardingNavigator) {
    instance.onboardingNavigator = onboardingNavigator;
  }

  /**
   * Stores the EventConfigProvider into the field named appColoringManager, the name the
   * annotation records.
   */
  @InjectedFieldSignature("com.dravono.apps.legacy.phone.SignupOnboardingActivity.appColoringManager")
  public static void injectAppColoringManager(SignupOnboardingActivity instance,
      EventConfigProvider appColoringManager) {
    instance.appColoringManager = appColoringManager;
  }

  @InjectedFieldSignature("com.dravono.apps.legacy.phone.SignupOnboardingActivity.schedulerProvider")
  public static void injectSchedulerProvider(SignupOnboardingActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @InjectedFieldSignature("com.dravono.apps.legacy.phone.SignupOnboardingActivity.actionResolver")
  public static void injectActionResolver(SignupOnboardingActivity instance,
      NextPageResolver actionResolver) {
    instance.actionResolver = actionResolver;
  }

  /**
   * Runs last in the injection order, so exceptionHandler is assigned only after all six earlier
   * providers have returned.
   */
  @InjectedFieldSignature("com.dravono.apps.legacy.phone.SignupOnboardingActivity.exceptionHandler")
  public static void injectExceptionHandler(SignupOnboardingActivity instance,
      ExceptionHandler exceptionHandler) {
    instance.exceptionHandler = exceptionHandler;
  }
}
