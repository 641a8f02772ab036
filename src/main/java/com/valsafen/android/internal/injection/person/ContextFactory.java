/*
 * Builds Navigator objects from an Analytics value. get() reads that value from the stored
 * contextProvider handle and passes it to newInstance, which callers can also use directly with an
 * Analytics already in hand.
 */
package com.valsafen.android.internal.injection.person;

import com.valsafen.android.internal.resources2.Analytics;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class ContextFactory implements com.valsafen.android.internal.bm0.h<Navigator> {
  private final com.valsafen.android.internal.tr0.c<Analytics> contextProvider;

  public ContextFactory(com.valsafen.android.internal.tr0.c<Analytics> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(com.valsafen.android.internal.tr0.c<Analytics> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  /**
   * Calls the Navigator constructor directly, so every call yields a distinct Navigator, even for
   * the same Analytics.
   */
  public static Navigator newInstance(Analytics context) {
    return new Navigator(context);
  }
}
