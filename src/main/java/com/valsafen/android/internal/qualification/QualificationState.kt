package com.valsafen.android.internal.qualification

import com.valsafen.android.internal.qualificationui.EventSection
import com.valsafen.android.internal.qualificationui.EventSubtitle
import com.valsafen.android.internal.qualificationui.ResponsesState

/** The lead qualification row of a person: the event and exhibitor it is for, and the user's answers. */
data class QualificationState(val eventSection: EventSection, val eventSubtitle: EventSubtitle, val responsesState: ResponsesState)
