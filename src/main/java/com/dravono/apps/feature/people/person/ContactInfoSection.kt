package com.dravono.apps.feature.people.person

import com.dravono.apps.feature.people.person.CommonConnectionsSection
import java.time.ZonedDateTime

data class ContactInfoSection(
    val connectionContext: CommonConnectionsSection?,
    val contextDate: ZonedDateTime?,
    val vCardUrl: String,
) : PersonSection() {
    /**
     * Section type tag; each PersonSection subclass overrides it, and this one uses 11.
     */
    override val sectionType: Int = 11
}
