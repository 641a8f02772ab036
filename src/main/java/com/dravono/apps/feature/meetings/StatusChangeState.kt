package com.dravono.apps.feature.meetings

/** Whether the viewer can change a participant's answer now, or a change is under way. */
enum class StatusChangeState { Loading, Available, Unavailable }
