/*
 * Returns a new platform WebTriggerRegistrationRequest builder built from a list of trigger
 * parameters and the destination URI. Both values go to the builder constructor unchanged.
 */
package com.valsafen.android.internal.measurement;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebTriggerRegistrationRequestFactory {
  /**
   * Return new {@link WebTriggerRegistrationRequest.Builder} for {@link
   * WebTriggerRegistrationRequest}.
   *
   */
  public static WebTriggerRegistrationRequest.Builder create(
      List webTriggerParams,
      Uri destination) {
    return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
  }
}
