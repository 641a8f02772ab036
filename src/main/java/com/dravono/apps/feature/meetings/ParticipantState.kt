package com.dravono.apps.feature.meetings

/** Whether the viewer may act on a participant's row (only the viewer's own, once answered, in a meeting that takes place). */
enum class ParticipantState { Active, Inactive }
