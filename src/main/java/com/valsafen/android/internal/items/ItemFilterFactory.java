/*
 * Builds ItemFilter objects, each given an Analytics value that is read from the stored holder
 * when get() runs. create() wraps a holder in a new factory. newInstance() builds a filter
 * directly for callers that already have an Analytics object.
 */
package com.valsafen.android.internal.items;

import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.resources2.Analytics;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@x
public final class ItemFilterFactory implements com.valsafen.android.internal.bm0.h<ItemFilter> {
  private final com.valsafen.android.internal.tr0.c<Analytics> analyticsProvider;

  public ItemFilterFactory(com.valsafen.android.internal.tr0.c<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ItemFilter get() {
    // The holder is read once per filter, so filters share an Analytics object only if the holder
    // returns the same one.
    return newInstance(analyticsProvider.get());
  }

  public static ItemFilterFactory create(com.valsafen.android.internal.tr0.c<Analytics> analyticsProvider) {
    return new ItemFilterFactory(analyticsProvider);
  }

  public static ItemFilter newInstance(Analytics analytics) {
    return new ItemFilter(analytics);
  }
}
