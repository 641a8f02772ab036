/*
 * Wraps the ReportImpressionRequest constructor, combining an ad selection id and an
 * AdSelectionConfig into a new request on each call.
 */
package com.valsafen.android.internal.adselection;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

public final class ReportImpressionRequestFactory {
  public static ReportImpressionRequest create(
      long adSelectionId,
      AdSelectionConfig config) {
    return new ReportImpressionRequest(adSelectionId, config);
  }
}
