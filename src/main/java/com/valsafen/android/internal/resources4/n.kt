package com.valsafen.android.internal.resources4

import androidx.navigation.NavArgs

/** Navigation's NavArgs under its relocated name: the arguments class of a destination. */
interface n : NavArgs
