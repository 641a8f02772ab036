/*
 * Fills a ContactsFragment's injected fields from four handles stored at construction.
 * injectMembers calls get() on each handle in a fixed order. It hands the first three results to
 * the shared MvvmFragmentMembersInjector helpers and sets the fourth, a ContactsPresenter, through
 * injectCommunicator. The public constructor and the static create build the same kind of object
 * from the same four arguments in the same order.
 */
package com.valsafen.android.internal.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsFragment;
import com.dravono.apps.android.ui.contacts.ContactsPresenter;
import com.valsafen.android.internal.navigation.ConfigurationProvider;
import com.valsafen.android.internal.coloring.EventConfigProvider;
import com.valsafen.android.internal.injection.MvvmFragmentMembersInjector;
import com.valsafen.android.internal.links.PersonDataSource;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
public final class ContactsFragmentMembersInjector implements com.valsafen.android.internal.uk0.g<ContactsFragment> {
  /**
   * Yields the EventConfigProvider that injectMembers passes to injectAppColoringManager; the next
   * two handles feed injectCoreUINavigator and injectLinkHandler in the same way, so the field
   * names do not match the helper each one feeds.
   */
  private final com.valsafen.android.internal.tr0.c<EventConfigProvider> eventTrackerProvider;

  private final com.valsafen.android.internal.tr0.c<ConfigurationProvider> featureFlagsProvider;

  private final com.valsafen.android.internal.tr0.c<PersonDataSource> contactsRouterProvider;

  private final com.valsafen.android.internal.tr0.c<ContactsPresenter> communicatorProvider;

  public ContactsFragmentMembersInjector(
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
  public void injectMembers(ContactsFragment instance) {
    // get() is called on every handle each time injectMembers runs, so whether this fragment
    // shares these objects with other fragments depends on what each handle returns, not on this
    // class.
    MvvmFragmentMembersInjector.injectAppColoringManager(instance, eventTrackerProvider.get());
    MvvmFragmentMembersInjector.injectCoreUINavigator(instance, featureFlagsProvider.get());
    MvvmFragmentMembersInjector.injectLinkHandler(instance, contactsRouterProvider.get());
    injectCommunicator(instance, communicatorProvider.get());
  }

  public static com.valsafen.android.internal.uk0.g<ContactsFragment> create(
      com.valsafen.android.internal.tr0.c<EventConfigProvider> eventTrackerProvider,
      com.valsafen.android.internal.tr0.c<ConfigurationProvider> featureFlagsProvider,
      com.valsafen.android.internal.tr0.c<PersonDataSource> contactsRouterProvider,
      com.valsafen.android.internal.tr0.c<ContactsPresenter> communicatorProvider) {
    return new ContactsFragmentMembersInjector(eventTrackerProvider, featureFlagsProvider, contactsRouterProvider, communicatorProvider);
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.android.ui.contacts.ContactsFragment.communicator")
  public static void injectCommunicator(ContactsFragment instance,
      ContactsPresenter communicator) {
    // The field is assigned directly from another package, so ContactsFragment.communicator has to
    // stay public and non-final; a null communicator is stored as given, with no check.
    instance.communicator = communicator;
  }
}
