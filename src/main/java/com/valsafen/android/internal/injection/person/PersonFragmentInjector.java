package com.valsafen.android.internal.injection.person;

import com.dravono.apps.feature.people.person.PersonFragment;

/**
 * An interface for dagger-hilt codegen to inject {@link PersonFragment}.
 */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = PersonFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface PersonFragmentInjector {
  /**
   * Called with the fragment to populate its injected members; no return value, so failures
   * surface as exceptions.
   */
  void inject(PersonFragment receiver);
}
