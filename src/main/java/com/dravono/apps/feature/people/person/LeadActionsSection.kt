package com.dravono.apps.feature.people.person

/** Below the lead qualification row: the lead's notes and the badge scanner. */
object LeadActionsSection : PersonSection()
