/*
 * Sets the injectable fields of a MeetingFragment from six providers. injectMembers takes one
 * value from each provider per call and writes the three inherited fields through the
 * MvvmFragmentMembersInjector helpers, then the three fields declared on MeetingFragment itself.
 * The static inject methods each write one field and can be used on their own. create() and the
 * constructor only store providers, so nothing is fetched until injectMembers runs.
 */
package com.dravono.apps.feature.meetings;

import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.meetings.MeetingNavigator;
import com.valsafen.android.internal.meetings.PersonEntityConverter;
import com.valsafen.android.internal.links.PersonDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Injects the fields of {@link MeetingFragment}.
 */
@DaggerGenerated
@QualifierMetadata
public final class MeetingFragmentMembersInjector implements MembersInjector<MeetingFragment> {
  /**
   * Its value goes to the inherited field written by injectAppColoringManager.
   */
  private final Provider<EventConfigProvider> baseDependencyProvider;

  /**
   * Its value goes to the inherited field written by injectCoreUINavigator.
   */
  private final Provider<ConfigurationProvider> configurationProvider;

  /**
   * Its value goes to the inherited field written by injectLinkHandler.
   */
  private final Provider<PersonDataSource> personDataSourceProvider;

  /**
   * Supplies the factory that MeetingFragment uses to build its view model from arguments.
   */
  private final Provider<MeetingViewModel.Factory> meetingViewModelFactoryProvider;

  private final Provider<MeetingNavigator> navigatorProvider;

  private final Provider<PersonEntityConverter> personConverterProvider;

  public MeetingFragmentMembersInjector(Provider<EventConfigProvider> baseDependencyProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider,
      Provider<MeetingViewModel.Factory> meetingViewModelFactoryProvider,
      Provider<MeetingNavigator> navigatorProvider,
      Provider<PersonEntityConverter> personConverterProvider) {
    this.baseDependencyProvider = baseDependencyProvider;
    this.configurationProvider = configurationProvider;
    this.personDataSourceProvider = personDataSourceProvider;
    this.meetingViewModelFactoryProvider = meetingViewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.personConverterProvider = personConverterProvider;
  }

  /**
   * Same as calling the constructor: the providers are stored and none is called.
   */
  public static MembersInjector<MeetingFragment> create(
      Provider<EventConfigProvider> baseDependencyProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<PersonDataSource> personDataSourceProvider,
      Provider<MeetingViewModel.Factory> meetingViewModelFactoryProvider,
      Provider<MeetingNavigator> navigatorProvider,
      Provider<PersonEntityConverter> personConverterProvider) {
    return new MeetingFragmentMembersInjector(baseDependencyProvider, configurationProvider, personDataSourceProvider, meetingViewModelFactoryProvider, navigatorProvider, personConverterProvider);
  }

  @Override
  public void injectMembers(MeetingFragment instance) {
    // Inherited fields are written first, then MeetingFragment's own; get() runs once per provider
    // per call, so whether two fragments share an instance depends on how each provider is scoped.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, baseDependencyProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, configurationProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, personDataSourceProvider.get());
    injectMeetingViewModelFactory(instance, meetingViewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPersonDataToPersonEntityConverter(instance, personConverterProvider.get());
  }

  /**
   * The field is assigned directly, so it must be accessible from this package; the annotation
   * names the field this method writes.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.meetings.MeetingFragment.meetingViewModelFactory")
  public static void injectMeetingViewModelFactory(MeetingFragment instance,
      MeetingViewModel.Factory meetingViewModelFactory) {
    instance.meetingViewModelFactory = meetingViewModelFactory;
  }

  @InjectedFieldSignature("com.dravono.apps.feature.meetings.MeetingFragment.navigator")
  public static void injectNavigator(MeetingFragment instance, MeetingNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Like the other setters, this writes the value as given, with no null check.
   */
  @InjectedFieldSignature("com.dravono.apps.feature.meetings.MeetingFragment.personDataToPersonEntityConverter")
  public static void injectPersonDataToPersonEntityConverter(MeetingFragment instance,
      PersonEntityConverter personDataToPersonEntityConverter) {
    instance.personDataToPersonEntityConverter = personDataToPersonEntityConverter;
  }
}
