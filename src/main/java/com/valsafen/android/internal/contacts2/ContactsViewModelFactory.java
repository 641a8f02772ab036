/*
 * Assembles a ContactsViewModel from eleven dependencies. The constructor only stores the eleven
 * handles, and nothing is fetched until get. get calls get() on every handle from left to right
 * and passes the results, in that order, to newInstance, which forwards them unchanged to the
 * ContactsViewModel constructor. Because the handles are read on every call, each get yields a new
 * view model built from whatever the handles return at that moment.
 */
package com.valsafen.android.internal.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsViewModel;
import com.dravono.apps.core.data.PreferencesManager;
import com.valsafen.android.internal.analytics.AnalyticsTracker;
import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.data.FilterStore;
import com.valsafen.android.internal.data.PersonRepository;
import com.valsafen.android.internal.data.SearchStore;
import com.valsafen.android.internal.data.TagStore;
import com.valsafen.android.internal.injection.ScreenDependencies;
import com.valsafen.android.internal.sync.ContactsSync;
import com.valsafen.android.internal.sync.PermissionChecker;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class ContactsViewModelFactory implements h<ContactsViewModel> {
  /**
   * Field names do not always match the type a handle yields; this one yields ScreenDependencies,
   * which newInstance passes as its contactsRepository argument.
   */
  private final com.valsafen.android.internal.tr0.c<ScreenDependencies> contactsRepositoryProvider;

  private final com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManagerProvider;

  /**
   * Yields a PersonRepository, which reaches the view model in the sortOrderStore position.
   */
  private final com.valsafen.android.internal.tr0.c<PersonRepository> sortOrderStoreProvider;

  private final com.valsafen.android.internal.tr0.c<TagStore> tagStoreProvider;

  /**
   * Yields the ContactsRepository, passed in the dispatcher position; RepositoryFactory is one
   * class that builds this type from an ApiService and a uw0.a0 value.
   */
  private final com.valsafen.android.internal.tr0.c<ContactsRepository> dispatcherProvider;

  private final com.valsafen.android.internal.tr0.c<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Yields a ContactsConfig; if this handle is a ContactsStateProvider, every get on this factory
   * also builds a new ContactsConfig rather than reusing a shared one.
   */
  private final com.valsafen.android.internal.tr0.c<ContactsConfig> contactsConfigProvider;

  private final com.valsafen.android.internal.tr0.c<FilterStore> filterStoreProvider;

  private final com.valsafen.android.internal.tr0.c<SearchStore> searchStoreProvider;

  private final com.valsafen.android.internal.tr0.c<ContactsSync> contactsSyncProvider;

  private final com.valsafen.android.internal.tr0.c<PermissionChecker> permissionCheckerProvider;

  /**
   * The eleven parameters must come in exactly this order, the same order in which get reads them
   * and the ContactsViewModel constructor takes them; nothing is null-checked here, so a null
   * handle surfaces as a NullPointerException on the first get.
   */
  public ContactsViewModelFactory(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> contactsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManagerProvider,
      com.valsafen.android.internal.tr0.c<PersonRepository> sortOrderStoreProvider,
      com.valsafen.android.internal.tr0.c<TagStore> tagStoreProvider,
      com.valsafen.android.internal.tr0.c<ContactsRepository> dispatcherProvider,
      com.valsafen.android.internal.tr0.c<AnalyticsTracker> analyticsTrackerProvider,
      com.valsafen.android.internal.tr0.c<ContactsConfig> contactsConfigProvider,
      com.valsafen.android.internal.tr0.c<FilterStore> filterStoreProvider,
      com.valsafen.android.internal.tr0.c<SearchStore> searchStoreProvider,
      com.valsafen.android.internal.tr0.c<ContactsSync> contactsSyncProvider,
      com.valsafen.android.internal.tr0.c<PermissionChecker> permissionCheckerProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.sortOrderStoreProvider = sortOrderStoreProvider;
    this.tagStoreProvider = tagStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contactsConfigProvider = contactsConfigProvider;
    this.filterStoreProvider = filterStoreProvider;
    this.searchStoreProvider = searchStoreProvider;
    this.contactsSyncProvider = contactsSyncProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Handles are read one at a time in parameter order, so if one throws, the later ones are not
    // read and no view model is built; for example, a failing contactsConfigProvider.get() leaves
    // filterStoreProvider, searchStoreProvider, contactsSyncProvider and permissionCheckerProvider
    // untouched.
    return newInstance(contactsRepositoryProvider.get(), preferencesManagerProvider.get(), sortOrderStoreProvider.get(), tagStoreProvider.get(), dispatcherProvider.get(), analyticsTrackerProvider.get(), contactsConfigProvider.get(), filterStoreProvider.get(), searchStoreProvider.get(), contactsSyncProvider.get(), permissionCheckerProvider.get());
  }

  /**
   * Takes the same argument order as the constructor and returns a new factory on each call,
   * unlike the holder-backed create methods of the no-argument providers.
   */
  public static ContactsViewModelFactory create(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> contactsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManagerProvider,
      com.valsafen.android.internal.tr0.c<PersonRepository> sortOrderStoreProvider,
      com.valsafen.android.internal.tr0.c<TagStore> tagStoreProvider,
      com.valsafen.android.internal.tr0.c<ContactsRepository> dispatcherProvider,
      com.valsafen.android.internal.tr0.c<AnalyticsTracker> analyticsTrackerProvider,
      com.valsafen.android.internal.tr0.c<ContactsConfig> contactsConfigProvider,
      com.valsafen.android.internal.tr0.c<FilterStore> filterStoreProvider,
      com.valsafen.android.internal.tr0.c<SearchStore> searchStoreProvider,
      com.valsafen.android.internal.tr0.c<ContactsSync> contactsSyncProvider,
      com.valsafen.android.internal.tr0.c<PermissionChecker> permissionCheckerProvider) {
    return new ContactsViewModelFactory(contactsRepositoryProvider, preferencesManagerProvider, sortOrderStoreProvider, tagStoreProvider, dispatcherProvider, analyticsTrackerProvider, contactsConfigProvider, filterStoreProvider, searchStoreProvider, contactsSyncProvider, permissionCheckerProvider);
  }

  /**
   * Takes already-resolved objects, so a ContactsViewModel can be built without any handles; the
   * argument order mirrors the ContactsViewModel constructor one to one.
   */
  public static ContactsViewModel newInstance(ScreenDependencies contactsRepository,
      PreferencesManager preferencesManager, PersonRepository sortOrderStore, TagStore tagStore,
      ContactsRepository dispatcher, AnalyticsTracker analyticsTracker,
      ContactsConfig contactsConfig, FilterStore filterStore, SearchStore searchStore,
      ContactsSync contactsSync, PermissionChecker permissionChecker) {
    return new ContactsViewModel(contactsRepository, preferencesManager, sortOrderStore, tagStore, dispatcher, analyticsTracker, contactsConfig, filterStore, searchStore, contactsSync, permissionChecker);
  }
}
