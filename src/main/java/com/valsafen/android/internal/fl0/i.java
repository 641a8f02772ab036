package com.valsafen.android.internal.fl0;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/** Implemented by the activity-retained component: getActivityRetainedLifecycle(). */
public interface i extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
