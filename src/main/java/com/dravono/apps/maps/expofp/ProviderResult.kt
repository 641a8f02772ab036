/*
 * Sealed result of a positioning provider lookup; PelveVik carries its initial config.
 */
package com.dravono.apps.maps.expofp

import com.valsafen.android.internal.pelvevik.PelveVikInitialConfig

sealed class ProviderResult {
    data class PelveVik(
        val pelveVikInitialConfig: PelveVikInitialConfig,
    ) : ProviderResult()
}
