/*
 * Builds a PelveVik positioning config for an event only when the evaluator reports the event as
 * in progress or starting within 24 hours. Otherwise, or when no position provider is given, the
 * caller gets null. The config combines the provider's appKey, baseUrl and userId with the event
 * ID.
 */
package com.dravono.apps.maps.expofp

import com.valsafen.android.internal.pelvevik.PelveVikInitialConfig
import com.valsafen.android.internal.maplogic.EventInProgressEvaluator
import com.valsafen.android.internal.position.PositionProvider
import com.valsafen.android.internal.tr0.a

class MapRepository @a constructor(private val eventInProgressEvaluator: EventInProgressEvaluator) {

    suspend fun getPositioningProviderConfigIfEventInProgress(
        eventId: String,
        positionProvider: PositionProvider?
    ): ProviderResult? = if (eventInProgressEvaluator.isEventInProgressOrStartWithin24Hours(eventId)) {
        toProviderConfig(eventId, positionProvider)
    } else {
        // Events outside that window return null before the provider is checked, so no config is
        // built for them.
        null
    }

    /**
     * Every PositionProvider.Provider becomes a PelveVik result, with the given event ID
     * attached to its config.
     */
    private fun toProviderConfig(
        eventId: String,
        positionProvider: PositionProvider?
    ) = when (val provider = positionProvider) {
        is PositionProvider.Provider -> ProviderResult.PelveVik(
            pelveVikInitialConfig = PelveVikInitialConfig(
                appKey = provider.appKey,
                baseUrl = provider.baseUrl,
                userId = provider.userId,
                eventId = eventId
            )
        )
        // A missing provider also yields null, so callers cannot tell it apart from an event
        // outside the window.
        null -> null
    }
}
