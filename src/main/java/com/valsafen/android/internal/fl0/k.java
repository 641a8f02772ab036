package com.valsafen.android.internal.fl0;

/**
 * Module of the activity-retained component that provides the SavedStateHandle from its
 * SavedStateHandleHolder (Hilt's HiltWrapper_SavedStateHandleModule).
 */
@com.valsafen.android.internal.uk0.h
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
public final class k {
    private k() {
    }
}
