package com.valsafen.android.internal.myvisit

import com.dravono.apps.core.data.db.room.model.event.MyVisitsConfig
import com.valsafen.android.internal.shortcuts.ShortcutInfo

/** Whether a list shows its "my visit" button, and what it opens. */
sealed class ShortcutButtonState {
    abstract fun isVisible(): Boolean

    data class EventShortcutButtonState(val config: MyVisitsConfig?) : ShortcutButtonState() {
        override fun isVisible() = config != null
    }

    data class CommunityShortcutButtonState(val info: ShortcutInfo?) : ShortcutButtonState() {
        override fun isVisible() = info != null
    }
}
