/*
 * Returns a new platform WebSourceRegistrationRequest builder built from a list of source
 * parameters and the top-origin URI. Both values go to the builder constructor unchanged.
 */
package com.valsafen.android.internal.measurement;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebSourceRegistrationRequestFactory {
  /**
   * Return new {@link WebSourceRegistrationRequest.Builder} for {@link
   * WebSourceRegistrationRequest}.
   *
   */
  public static WebSourceRegistrationRequest.Builder create(
      List sourceParams,
      Uri topOriginUri) {
    return new WebSourceRegistrationRequest.Builder(sourceParams, topOriginUri);
  }
}
