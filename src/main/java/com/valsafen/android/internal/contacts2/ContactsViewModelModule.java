/*
 * Holds two annotated nested classes keyed on ContactsViewModel. One declares an abstract
 * bindViewModel that takes a ContactsViewModel and returns an m0; the other supplies the constant
 * read by ContactsFeatureFlagProvider. None of the three classes can be instantiated from outside,
 * since each constructor is private.
 */
package com.valsafen.android.internal.contacts2;

import com.dravono.apps.android.ui.contacts.ContactsViewModel;
import com.valsafen.android.internal.gb.m0;
import com.valsafen.android.internal.uk0.h;
import com.valsafen.android.internal.uk0.i;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = ContactsViewModel.class
)
public final class ContactsViewModelModule {
  private ContactsViewModelModule() {
  }

  @h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class ContactsViewModelBindingModule {
    private ContactsViewModelBindingModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(ContactsViewModel.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 bindViewModel(ContactsViewModel viewModel);
  }

  @h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class ContactsFeatureFlagModule {
    private ContactsFeatureFlagModule() {
    }

    // Registers the view model class in the key set; the value itself is only a marker.
    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(ContactsViewModel.class)
    @i
    @com.valsafen.android.internal.el0.f.a
    public static boolean provideEnabled() {
      // ContactsFeatureFlagProvider.isEnabled and get read this on every call, so changing the
      // constant changes what both return.
      return true;
    }
  }
}
