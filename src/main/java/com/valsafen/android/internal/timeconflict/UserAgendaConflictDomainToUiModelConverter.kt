package com.valsafen.android.internal.timeconflict

/** The converter of conflicts to sheet rows, under the view model's name. */
internal typealias UserAgendaConflictDomainToUiModelConverter =
    com.valsafen.android.internal.p60.UserAgendaConflictDomainToUiModelConverter
