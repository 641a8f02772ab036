/*
 * Builds TagContactsUseCase objects from three handles yielding ScreenDependencies,
 * PersonRepository and ContactsConfig. get reads the handles in that order, and newInstance passes
 * the results unchanged to the TagContactsUseCase constructor, so each get produces a new use
 * case. TagContactsViewModelModule binds TagContactsUseCase the same way ContactsViewModelModule
 * binds ContactsViewModel.
 */
package com.valsafen.android.internal.contacts2;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.data.PersonRepository;
import com.valsafen.android.internal.injection.ScreenDependencies;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class TagContactsUseCaseFactory implements h<TagContactsUseCase> {
  private final com.valsafen.android.internal.tr0.c<ScreenDependencies> contactsRepositoryProvider;

  private final com.valsafen.android.internal.tr0.c<PersonRepository> sortOrderStoreProvider;

  /**
   * Yields the ContactsConfig; if this handle is a ContactsStateProvider, each use case gets its
   * own ContactsConfig, not one shared with a ContactsViewModel.
   */
  private final com.valsafen.android.internal.tr0.c<ContactsConfig> contactsConfigProvider;

  public TagContactsUseCaseFactory(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> contactsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<PersonRepository> sortOrderStoreProvider,
      com.valsafen.android.internal.tr0.c<ContactsConfig> contactsConfigProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.sortOrderStoreProvider = sortOrderStoreProvider;
    this.contactsConfigProvider = contactsConfigProvider;
  }

  @Override
  public TagContactsUseCase get() {
    // A throw from an earlier handle stops the later ones from being read; for example, a failing
    // sortOrderStoreProvider.get() means contactsConfigProvider is never called.
    return newInstance(contactsRepositoryProvider.get(), sortOrderStoreProvider.get(), contactsConfigProvider.get());
  }

  public static TagContactsUseCaseFactory create(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> contactsRepositoryProvider,
      com.valsafen.android.internal.tr0.c<PersonRepository> sortOrderStoreProvider,
      com.valsafen.android.internal.tr0.c<ContactsConfig> contactsConfigProvider) {
    return new TagContactsUseCaseFactory(contactsRepositoryProvider, sortOrderStoreProvider, contactsConfigProvider);
  }

  public static TagContactsUseCase newInstance(ScreenDependencies contactsRepository,
      PersonRepository sortOrderStore, ContactsConfig contactsConfig) {
    return new TagContactsUseCase(contactsRepository, sortOrderStore, contactsConfig);
  }
}
