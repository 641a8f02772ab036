package com.valsafen.android.internal.x60

/** Whether a list shows its "my visit" button, under the name the program screen's view model takes. */
typealias c = com.valsafen.android.internal.myvisit.ShortcutButtonState
