package com.valsafen.android.internal.res

import androidx.compose.runtime.Composer
import com.valsafen.android.internal.s4.u

/** stringResource(id) called in compiled form, with the composer and the change flags. */
fun stringResource(id: Int, composer: Composer?, changed: Int): String =
    u.read(composer!!) { androidx.compose.ui.res.stringResource(id) }
