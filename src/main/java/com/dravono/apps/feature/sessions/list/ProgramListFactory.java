/*
 * Implements ProgramListViewModel.Factory by passing each create input to moduleProvider.b, so
 * view model construction lives in the r instance. Both static helpers build one factory and hand
 * it to l.a, returning it typed as a tr0.c provider or as t.
 */
package com.dravono.apps.feature.sessions.list;

import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.programlist.q;
import com.valsafen.android.internal.programlist.r;

@com.valsafen.android.internal.bm0.e
public final class ProgramListFactory implements ProgramListViewModel.Factory {
  private final r moduleProvider;

  ProgramListFactory(r moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  public static com.valsafen.android.internal.tr0.c<ProgramListViewModel.Factory> createProvider(
      r moduleProvider) {
    return l.a(new ProgramListFactory(moduleProvider));
  }

  public static t<ProgramListViewModel.Factory> createFactory(
      r moduleProvider) {
    return l.a(new ProgramListFactory(moduleProvider));
  }

  @Override
  public ProgramListViewModel create(q input) {
    // The input goes straight through to moduleProvider.b and that result is returned, with no
    // checks here.
    return moduleProvider.b(input);
  }
}
