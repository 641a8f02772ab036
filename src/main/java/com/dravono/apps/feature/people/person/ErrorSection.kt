package com.dravono.apps.feature.people.person

/** The card shown in place of a profile's content when it failed to load. */
data class ErrorSection(val title: String, val message: String) : PersonSection()
