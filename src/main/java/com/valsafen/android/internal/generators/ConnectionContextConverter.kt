/*
 * Maps the model's ConnectionContext onto the UI's ConnectionContextItem case by case. Accepted
 * keeps its accept timestamp and Scanned keeps its scan timestamp. Both carry their interaction
 * data across unchanged.
 */
package com.valsafen.android.internal.generators

import com.valsafen.android.internal.model.ConnectionContext
import com.valsafen.android.internal.personui.ConnectionContextItem

class ConnectionContextConverter @com.valsafen.android.internal.tr0.a constructor() {

    fun convert(connectionContext: ConnectionContext): ConnectionContextItem {
        // The when has no else branch, so a new ConnectionContext subtype stops this from
        // compiling until it gets its own mapping.
        return when (connectionContext) {
            is ConnectionContext.Accepted -> ConnectionContextItem.Accepted(
                acceptDateTimestamp = connectionContext.acceptDateTimestamp,
                interactionData = connectionContext.interactionData,
            )

            is ConnectionContext.Scanned -> ConnectionContextItem.Scanned(
                scanDateTimestamp = connectionContext.scanDateTimestamp,
                interactionData = connectionContext.interactionData,
            )
        }
    }
}
