package com.valsafen.android.internal.h40

import com.valsafen.android.internal.f20.f

/** Matches bookmark changes to exhibitor rows. */
class b private constructor() {
    companion object a {
        /** The change is about this row's exhibitor. */
        fun b(item: com.valsafen.android.internal.h40.a, state: f): Boolean = item.t() == state.exhibitorId
    }
}
