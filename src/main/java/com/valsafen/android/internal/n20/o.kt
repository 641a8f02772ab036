package com.valsafen.android.internal.n20

/** How a participant rates a meeting afterwards. */
typealias o = com.valsafen.android.internal.feedback.Rating
