/*
 * Fills in a TimeConflictBottomSheetFragment from two stored sources. Each injectMembers call
 * takes one value from each source with get() and hands the values to two static setters: c50.w.b
 * gets the first and b gets the second. The static a builds a new n for each call and holds no
 * values of its own.
 */
package com.valsafen.android.internal.p60;

import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;

@com.valsafen.android.internal.bm0.e
@w
public final class n implements com.valsafen.android.internal.uk0.g<TimeConflictBottomSheetFragment> {
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;

  public n(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> sessionProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> navigatorProvider) {
    this.f = sessionProvider;
    this.s = navigatorProvider;
  }

  public static com.valsafen.android.internal.uk0.g<TimeConflictBottomSheetFragment> a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> sessionProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> navigatorProvider) {
    return new n(sessionProvider, navigatorProvider);
  }

  // Injects the base fragment members first, then the navigator field.
  @Override
  public void injectMembers(TimeConflictBottomSheetFragment instance) {
    // get() runs on every injection, so each fragment gets whatever f and s return at that moment.
    com.valsafen.android.internal.c50.w.b(instance, f.get());
    b(instance, s.get());
  }

  /**
   * The string in this annotation names the target field, so it has to change whenever
   * coreUINavigator is renamed or moved.
   */
  @k("com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment.coreUINavigator")
  public static void b(TimeConflictBottomSheetFragment instance,
      com.valsafen.android.internal.b40.c coreUINavigator) {
    // coreUINavigator is assigned from another package, so it has to stay public for this line to
    // compile.
    instance.coreUINavigator = coreUINavigator;
  }
}
