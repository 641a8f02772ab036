/*
 * Holds an optional action button and cancel button, both null by default.
 */
package com.valsafen.android.internal.dialog

class DialogButtons(
  val actionButtonDetails: DialogButtonDetails? = null,
  val cancelButtonDetails: DialogButtonDetails? = null
)
