/*
 * Each call returns a new platform WebSourceParams builder, seeded with the given registration
 * URI.
 */
package com.valsafen.android.internal.measurement;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class WebSourceParamsFactory {
  /**
   * Return new {@link WebSourceParams.Builder} for {@link
   * WebSourceParams}.
   *
   */
  public static WebSourceParams.Builder create(
      Uri registrationUri) {
    return new WebSourceParams.Builder(registrationUri);
  }
}
