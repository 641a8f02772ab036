/*
 * Builds the contact info section from a ConnectionInfo. The optional connection context goes
 * through ConnectionContextConverter, and the note timestamp and vCard URL are copied as they are.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.person.ContactInfoSection
import com.valsafen.android.internal.model.ConnectionInfo

class ContactInfoSectionGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val connectionContextConverter: ConnectionContextConverter,
) {

    fun generate(connectionInfo: ConnectionInfo): ContactInfoSection {
        // The converter runs only when a context is present, and a missing context stays null in
        // the section.
        val connectionContext = connectionInfo.connectionContext?.let { connectionContext ->
            connectionContextConverter.convert(connectionContext)
        }

        val noteTakenTimestamp = connectionInfo.noteTakenTimestamp

        return ContactInfoSection(
            connectionContext = connectionContext,
            contextDate = noteTakenTimestamp,
            vCardUrl = connectionInfo.vCardUrl,
        )
    }
}
