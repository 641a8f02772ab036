/*
 * Supplies TimezoneProvider objects: get and newInstance build a new one per call, while create
 * returns one shared factory.
 */
package com.valsafen.android.internal.events.di;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class TimezoneFactory implements h<TimezoneProvider> {
  @Override
  public TimezoneProvider get() {
    return newInstance();
  }

  public static TimezoneFactory create() {
    return InstanceHolder.instance();
  }

  public static TimezoneProvider newInstance() {
    return new TimezoneProvider();
  }

  /**
   * The holder class is initialized on the first use of instance, which creates INSTANCE lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final TimezoneFactory INSTANCE = new TimezoneFactory();

    static TimezoneFactory instance() {
      return INSTANCE;
    }
  }
}
