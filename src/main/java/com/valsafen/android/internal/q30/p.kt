package com.valsafen.android.internal.q30

/** The app's coloring manager, as the badge export's view model takes it. */
interface p : com.valsafen.android.internal.b50.b
