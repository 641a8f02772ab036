/*
 * Maps the UI program format enum onto the API planning format enum, one constant to one. UNKNOWN
 * has no API counterpart, so it reaches the else branch, which reports the value through h.a.b and
 * returns UNKNOWN__ instead of throwing.
 */
package com.dravono.apps.core.ui.adapter.program

import androidx.annotation.Keep
import com.dravono.apps.android.coreapi.type.Core_PlanningFormatEnum
import com.valsafen.android.internal.u00.h
import java.io.Serializable

@Keep
enum class ProgramFormat: Serializable {
    LIVE_STREAM,
    ON_DEMAND,
    PHYSICAL,
    PRE_RECORDED,
    ROUNDTABLE,
    UNKNOWN;

    companion object {
        fun toPlanningFormat(format: ProgramFormat): Core_PlanningFormatEnum {
            return when (format) {
                LIVE_STREAM -> Core_PlanningFormatEnum.LIVE_STREAM
                PRE_RECORDED -> Core_PlanningFormatEnum.PRE_RECORDED
                PHYSICAL -> Core_PlanningFormatEnum.PHYSICAL
                ON_DEMAND -> Core_PlanningFormatEnum.ON_DEMAND
                ROUNDTABLE -> Core_PlanningFormatEnum.ROUNDTABLE
                else -> {
                    // Because the when uses else rather than listing every constant, a newly added
                    // constant also compiles and lands here until it is mapped.
                    h.a.b("Can not convert ProgramFormat to type Core_PlanningFormatEnum: $format")
                    Core_PlanningFormatEnum.UNKNOWN__
                }
            }
        }
    }
}
