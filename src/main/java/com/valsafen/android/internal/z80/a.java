/*
 * Builds an ActionsHandler from one t80.b: get() fetches that value from the held provider and
 * passes it to the static c, which constructs a new ActionsHandler each time.
 */
package com.valsafen.android.internal.z80;

import com.dravono.apps.feature.community.details.ActionsHandler;
import com.valsafen.android.internal.bm0.h;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class a implements h<ActionsHandler> {
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t80.b> a;

  public a(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t80.b> actions) {
    this.a = actions;
  }

  @Override
  public ActionsHandler get() {
    return c(a.get());
  }

  public static a a(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t80.b> actions) {
    return new a(actions);
  }

  /**
   * Needs no factory instance, so it also serves callers that already hold a t80.b.
   */
  public static ActionsHandler c(com.valsafen.android.internal.t80.b actions) {
    return new ActionsHandler(actions);
  }
}
