/*
 * Returns a fresh, empty AdSelectionConfig.Builder on each call for the caller to fill in.
 */
package com.valsafen.android.internal.adselection;

import android.adservices.adselection.AdSelectionConfig;

public final class AdSelectionConfigBuilderFactory {
  public static AdSelectionConfig.Builder builder() {
    return new AdSelectionConfig.Builder();
  }
}
