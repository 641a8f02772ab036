/*
 * Carries an optional connection context and date, plus a required vCard URL, as one person
 * section.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.personui.ConnectionContextItem
import java.time.ZonedDateTime

data class ContactInfoSection(
    val connectionContext: ConnectionContextItem?,
    val contextDate: ZonedDateTime?,
    val vCardUrl: String,
) : PersonSection() {
    override val sectionType: Int = 11
}
