/*
 * Builds a PersonViewState from a ViewStateProvider and a PersonLoader. get() resolves both stored
 * handles and passes them to newInstance, which constructs a new PersonViewState on each call.
 */
package com.valsafen.android.internal.injection.person;

import com.dravono.apps.feature.people.person.PersonViewState;
import com.valsafen.android.internal.people.PersonLoader;
import com.valsafen.android.internal.views.ViewStateProvider;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class PersonViewStateFactory implements com.valsafen.android.internal.bm0.h<PersonViewState> {
  /**
   * Handles are only stored at construction, and get() is not called on them until this factory's
   * own get() runs. Dependencies are therefore resolved once for each PersonViewState requested.
   */
  private final com.valsafen.android.internal.tr0.c<ViewStateProvider> viewStateProvider;

  private final com.valsafen.android.internal.tr0.c<PersonLoader> loaderProvider;

  public PersonViewStateFactory(com.valsafen.android.internal.tr0.c<ViewStateProvider> viewStateProvider,
      com.valsafen.android.internal.tr0.c<PersonLoader> loaderProvider) {
    this.viewStateProvider = viewStateProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public PersonViewState get() {
    return newInstance(viewStateProvider.get(), loaderProvider.get());
  }

  public static PersonViewStateFactory create(com.valsafen.android.internal.tr0.c<ViewStateProvider> viewStateProvider,
      com.valsafen.android.internal.tr0.c<PersonLoader> loaderProvider) {
    return new PersonViewStateFactory(viewStateProvider, loaderProvider);
  }

  public static PersonViewState newInstance(ViewStateProvider viewStateProvider, PersonLoader loaderProvider) {
    // Argument order matches the constructor: the view state source first, the loader second.
    return new PersonViewState(viewStateProvider, loaderProvider);
  }
}
