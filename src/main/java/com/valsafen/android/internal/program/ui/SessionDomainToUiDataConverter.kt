package com.valsafen.android.internal.program.ui

import com.valsafen.android.internal.program.Program
import javax.inject.Inject

/**
 * Turns a session into the item a list shows. The list rows take the session model itself, so a
 * session is shown as it is.
 */
class SessionDomainToUiDataConverter @Inject constructor() {
    fun convert(session: Program): Program = session
}
