// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.kh0;

import com.valsafen.android.api.cache.CachingTask;
import com.valsafen.android.api.cache.CachingTaskLicense;

/** The DRM license of a caching task; clear media has none to renew. */
public final class d implements CachingTaskLicense {
    private final CachingTask task;

    public d(CachingTask task) {
        this.task = task;
    }

    public CachingTask getTask() {
        return task;
    }
}
