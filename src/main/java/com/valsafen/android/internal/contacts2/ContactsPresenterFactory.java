/*
 * Builds ContactsPresenter objects from one PreferencesManager handle: get pulls a
 * PreferencesManager from the handle and passes it to newInstance, which calls the
 * ContactsPresenter constructor. Each get therefore makes a new presenter, and this class keeps no
 * cache of the presenters it builds.
 */
package com.valsafen.android.internal.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsPresenter;
import com.dravono.apps.core.data.PreferencesManager;
import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x("dagger.hilt.android.scopes.ActivityScoped")
public final class ContactsPresenterFactory implements h<ContactsPresenter> {
  private final com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManagerProvider;

  public ContactsPresenterFactory(
      com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ContactsPresenter get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static ContactsPresenterFactory create(
      com.valsafen.android.internal.tr0.c<PreferencesManager> preferencesManagerProvider) {
    return new ContactsPresenterFactory(preferencesManagerProvider);
  }

  /**
   * Usable without a factory instance; it does no null check, so a null manager goes straight to
   * the ContactsPresenter constructor.
   */
  public static ContactsPresenter newInstance(PreferencesManager preferencesManager) {
    return new ContactsPresenter(preferencesManager);
  }
}
