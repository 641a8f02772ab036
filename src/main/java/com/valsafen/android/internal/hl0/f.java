package com.valsafen.android.internal.hl0;

/** Module of the activity component that provides the activity Context (Hilt's HiltWrapper_ActivityModule). */
@com.valsafen.android.internal.uk0.h
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.a.class)
public final class f {
    private f() {
    }
}
