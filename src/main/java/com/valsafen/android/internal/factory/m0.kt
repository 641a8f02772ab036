package com.valsafen.android.internal.factory

import android.os.Parcelable
import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/** A session as a page of the session carousel is opened with. */
@Parcelize
data class m0(
    val id: String,
    val analyticsContext: SessionContext,
    val name: String,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val format: ProgramFormat,
) : Parcelable
