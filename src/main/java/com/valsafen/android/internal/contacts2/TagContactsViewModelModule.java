/*
 * Mirrors ContactsViewModelModule but keys both nested classes on TagContactsUseCase. The abstract
 * bindViewModel takes a TagContactsUseCase and returns an m0, and the second nested class supplies
 * the constant that TagContactsFlagProvider reads. Each constructor is private, so none of the
 * three classes can be instantiated from outside.
 */
package com.valsafen.android.internal.contacts2;

import com.valsafen.android.internal.gb.m0;
import com.valsafen.android.internal.uk0.h;
import com.valsafen.android.internal.uk0.i;

@com.valsafen.android.internal.ml0.a(
    topLevelClass = TagContactsUseCase.class
)
public final class TagContactsViewModelModule {
  private TagContactsViewModelModule() {
  }

  @h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.f.class)
  public abstract static class TagContactsViewModelBindingModule {
    private TagContactsViewModelBindingModule() {
    }

    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(TagContactsUseCase.class)
    @com.valsafen.android.internal.uk0.a
    @com.valsafen.android.internal.el0.f
    public abstract m0 bindViewModel(TagContactsUseCase viewModel);
  }

  @h
  @com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
  public static final class TagContactsFeatureFlagModule {
    private TagContactsFeatureFlagModule() {
    }

    // Registers the view model class in the key set; the value itself is only a marker.
    @com.valsafen.android.internal.dm0.d
    @com.valsafen.android.internal.dm0.f(TagContactsUseCase.class)
    @i
    @com.valsafen.android.internal.el0.f.a
    public static boolean provideEnabled() {
      // TagContactsFlagProvider.isEnabled and get read this on every call, so changing the
      // constant changes what both return.
      return true;
    }
  }
}
