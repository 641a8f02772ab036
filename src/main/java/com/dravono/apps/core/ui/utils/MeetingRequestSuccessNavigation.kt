/*
 * Two navigation outcomes for a successful meeting request, kept by @Keep from being renamed or
 * removed during code shrinking.
 */
package com.dravono.apps.core.ui.utils

import androidx.annotation.Keep

@Keep
enum class MeetingRequestSuccessNavigation {
    FINISH_ACTIVITY,
    POP_BACK_UNTIL_SELECT_PARTICIPANTS_INCLUSIVE
}
