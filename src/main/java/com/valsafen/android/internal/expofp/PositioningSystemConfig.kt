package com.valsafen.android.internal.expofp

import com.valsafen.android.internal.pelvevik.PelveVikInitialConfig

/** The positioning the floor plan shows one's own position with (none without a config). */
data class PositioningSystemConfig(val pelveVikInitialConfig: PelveVikInitialConfig?)
