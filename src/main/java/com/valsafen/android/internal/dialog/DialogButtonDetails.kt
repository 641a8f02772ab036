/*
 * Pairs a button's label text with a no-argument click callback.
 */
package com.valsafen.android.internal.dialog

class DialogButtonDetails(val text: String, val onClickListener: () -> Unit)
