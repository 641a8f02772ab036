package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.card.ListCard
import com.valsafen.android.internal.connection.Connection

data class CommonConnectionsSection(val wrapped: ListCard<Connection>) : PersonSection() {

    /**
     * Fixed at 8 for every instance. Being declared in the body, it is left out of equals and
     * copy.
     */
    override val stability: Int = 8
}
