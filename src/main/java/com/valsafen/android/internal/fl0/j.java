package com.valsafen.android.internal.fl0;

/**
 * Module of the activity-retained component that provides its ActivityRetainedLifecycle (Hilt's
 * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule).
 */
@com.valsafen.android.internal.uk0.h
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.b.class)
public final class j {
    private j() {
    }
}
