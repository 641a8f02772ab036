/*
 * Fills a CommunityFragment's dependencies from five held providers each time injectMembers runs,
 * calling get() on each provider once per call. The first three values go to the static methods b,
 * c and d of c50.y. That y is a different class from the y the ChannelFragment injector in z70
 * uses. The last two values are written straight into the fragment's maskedPersonCommunicator and
 * actionsHandler fields by this class's static c and b. Nothing is fetched when the injector is
 * built.
 */
package com.valsafen.android.internal.z80;

import com.dravono.apps.feature.community.details.ActionsHandler;
import com.dravono.apps.feature.community.details.CommunityFragment;
import com.valsafen.android.internal.injection.person.i;

/**
 * A utility class to help facilitate member injection.
 */
@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
public final class k implements com.valsafen.android.internal.uk0.g<CommunityFragment> {
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.b0> A;

  private final com.valsafen.android.internal.tr0.c<i> X;

  private final com.valsafen.android.internal.tr0.c<ActionsHandler> Y;

  public k(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> baseDependency,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> analyticsTracker,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.b0> chatSettings,
      com.valsafen.android.internal.tr0.c<i> maskedPersonProvider,
      com.valsafen.android.internal.tr0.c<ActionsHandler> actionsHandlerProvider) {
    this.f = baseDependency;
    this.s = analyticsTracker;
    this.A = chatSettings;
    this.X = maskedPersonProvider;
    this.Y = actionsHandlerProvider;
  }

  public static com.valsafen.android.internal.uk0.g<CommunityFragment> a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> baseDependency,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> analyticsTracker,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.b0> chatSettings,
      com.valsafen.android.internal.tr0.c<i> maskedPersonProvider,
      com.valsafen.android.internal.tr0.c<ActionsHandler> actionsHandlerProvider) {
    return new k(baseDependency, analyticsTracker, chatSettings, maskedPersonProvider, actionsHandlerProvider);
  }

  /**
   * b and c only assign a field, so each can set one dependency on its own without running the
   * whole injectMembers sequence.
   */
  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.community.details.CommunityFragment.actionsHandler")
  public static void b(CommunityFragment instance, ActionsHandler actionsHandler) {
    instance.actionsHandler = actionsHandler;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.community.details.CommunityFragment.maskedPersonCommunicator")
  public static void c(CommunityFragment instance, i maskedPersonCommunicator) {
    instance.maskedPersonCommunicator = maskedPersonCommunicator;
  }

  @Override
  public void injectMembers(CommunityFragment instance) {
    // The c50.y calls come first, so the two fragment fields are set only after them; a provider
    // that throws stops the remaining steps.
    com.valsafen.android.internal.c50.y.b(instance, f.get());
    com.valsafen.android.internal.c50.y.c(instance, s.get());
    com.valsafen.android.internal.c50.y.d(instance, A.get());
    // The method letters do not follow the field names: c receives X and sets
    // maskedPersonCommunicator before b receives Y and sets actionsHandler.
    c(instance, X.get());
    b(instance, Y.get());
  }
}
