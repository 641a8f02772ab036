package com.valsafen.android.internal.meetingadapter

import com.valsafen.android.internal.meetingmodel.ActionItem

/** What an exhibitor's row reports. */
interface ActionCallbacks {
    fun onStatusClick(item: ActionItem)
}
