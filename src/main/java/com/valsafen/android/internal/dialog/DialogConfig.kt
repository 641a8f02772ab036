/*
 * Bundles a dialog's title, optional message, its buttons and a NotificationDuration dismiss mode.
 */
package com.valsafen.android.internal.dialog

import com.dravono.apps.core.ui.widget.NotificationDuration

class DialogConfig(
  val title: String,
  val message: String? = null,
  val buttonConfig: DialogButtons,
  val dismissMode: NotificationDuration
)
