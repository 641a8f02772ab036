package com.valsafen.android.internal.b40

import android.widget.CompoundButton

/** Sets the box's check to [checked], leaving it (and its listener) alone when it already is. */
fun CompoundButton.a(checked: Boolean) {
    if (isChecked != checked) isChecked = checked
}
