package com.valsafen.android.internal.measurement;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestFactory {
  /**
   * Return new {@link DeletionRequest.Builder} for {@link
   * DeletionRequest}.
   *
   */
  public static DeletionRequest.Builder create() {
    // Builder starts with no arguments; callers set every field they need.
    return new DeletionRequest.Builder();
  }
}
