/*
 * Carries the exhibitor list the selection destination decodes and encodes into routes.
 */
package com.valsafen.android.internal.featurescan

import com.valsafen.android.internal.model.Exhibitor

public data class OfflineExhibitorSelectionDestinationNavArgs(
  public val exhibitors: ArrayList<Exhibitor>,
)
