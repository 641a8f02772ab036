/*
 * Each call returns a new platform WebTriggerParams builder, seeded with the given trigger URI.
 */
package com.valsafen.android.internal.measurement;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public final class WebTriggerParamsFactory {
  /**
   * Return new {@link WebTriggerParams.Builder} for {@link
   * WebTriggerParams}.
   *
   */
  public static WebTriggerParams.Builder create(
      Uri triggerUri) {
    return new WebTriggerParams.Builder(triggerUri);
  }
}
