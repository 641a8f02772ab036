/*
 * Fills a SortModeFragment's injected fields from four stored handles, in the same order and
 * through the same MvvmFragmentMembersInjector helpers used for ContactsFragment. The fourth
 * handle yields a ContactsPresenter, the same type that ContactsFragment receives, and
 * injectCommunicator sets it directly. The constructor and create take identical arguments.
 */
package com.valsafen.android.internal.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsPresenter;
import com.dravono.apps.android.ui.contacts.SortModeFragment;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.links.PersonDataSource;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
public final class SortModeFragmentMembersInjector implements com.valsafen.android.internal.uk0.g<SortModeFragment> {
  /**
   * Yields an EventConfigProvider for injectAppColoringManager; the next two handles yield a
   * ConfigurationProvider for injectCoreUINavigator and a PersonDataSource for injectLinkHandler.
   */
  private final com.valsafen.android.internal.tr0.c<EventConfigProvider> eventTrackerProvider;

  private final com.valsafen.android.internal.tr0.c<ConfigurationProvider> featureFlagsProvider;

  private final com.valsafen.android.internal.tr0.c<PersonDataSource> contactsRouterProvider;

  private final com.valsafen.android.internal.tr0.c<ContactsPresenter> communicatorProvider;

  public SortModeFragmentMembersInjector(
      com.valsafen.android.internal.tr0.c<EventConfigProvider> eventTrackerProvider,
      com.valsafen.android.internal.tr0.c<ConfigurationProvider> featureFlagsProvider,
      com.valsafen.android.internal.tr0.c<PersonDataSource> contactsRouterProvider,
      com.valsafen.android.internal.tr0.c<ContactsPresenter> communicatorProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.contactsRouterProvider = contactsRouterProvider;
    this.communicatorProvider = communicatorProvider;
  }

  @Override
  public void injectMembers(SortModeFragment instance) {
    // Each call reads all four handles again, in this order, so a throw from an earlier handle
    // leaves the later fields unset; for example, a failing contactsRouterProvider.get() means
    // communicator is never assigned.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, eventTrackerProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, featureFlagsProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, contactsRouterProvider.get());
    injectCommunicator(instance, communicatorProvider.get());
  }

  public static com.valsafen.android.internal.uk0.g<SortModeFragment> create(
      com.valsafen.android.internal.tr0.c<EventConfigProvider> eventTrackerProvider,
      com.valsafen.android.internal.tr0.c<ConfigurationProvider> featureFlagsProvider,
      com.valsafen.android.internal.tr0.c<PersonDataSource> contactsRouterProvider,
      com.valsafen.android.internal.tr0.c<ContactsPresenter> communicatorProvider) {
    return new SortModeFragmentMembersInjector(eventTrackerProvider, featureFlagsProvider, contactsRouterProvider, communicatorProvider);
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.android.ui.contacts.SortModeFragment.communicator")
  public static void injectCommunicator(SortModeFragment instance,
      ContactsPresenter communicator) {
    // SortModeFragment lives in another package, so its communicator field has to stay public and
    // non-final for this assignment to compile; the value is stored without a null check.
    instance.communicator = communicator;
  }
}
