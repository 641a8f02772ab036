/*
 * Declares, through annotations only, how PersonViewModel is registered. BindingModule pairs a
 * PersonViewModel with an m0 result through an abstract bind method. FlagModule supplies a
 * constant true, which ViewModelKeySetFactory reads.
 */
package com.valsafen.android.internal.injection.person;

import com.dravono.apps.feature.people.person.PersonViewModel;
import com.valsafen.android.internal.gb.m0;

/**
 * A Hilt module that binds {@link PersonViewModel} into the view model map.
 */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = PersonViewModel.class
)
public final class PersonModule {
  /**
   * The private constructor means the outer class cannot be instantiated from outside; it only
   * holds the two nested classes.
   */
  private PersonModule() {
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class BindingModule {
    private BindingModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(PersonViewModel.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 bind(PersonViewModel instance);
  }

  @com.valsafen.android.internal.uk0.h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class FlagModule {
    private FlagModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(PersonViewModel.class)
    @com.valsafen.android.internal.uk0.i
    @com.valsafen.android.internal.el0.f.a
    public static boolean isEnabled() {
      // Always true. ViewModelKeySetFactory returns this same value, so changing it here changes
      // what that factory yields.
      return true;
    }
  }
}
