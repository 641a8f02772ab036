package com.valsafen.android.internal.n4

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import com.valsafen.android.internal.s4.u

/** material3 ButtonDefaults: [a] is the instance, [o] its stability flags. */
object h0 {
    @JvmField
    val a: h0 = this

    const val o: Int = 0

    /** outlinedButtonBorder, read in [composer]'s group. */
    fun w(composer: u?, changed: Int): BorderStroke = composer!!.read { ButtonDefaults.outlinedButtonBorder }
}
