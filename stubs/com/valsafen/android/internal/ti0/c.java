// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.ti0;

import com.valsafen.android.api.cache.CachingTaskStatus;
import com.valsafen.android.api.event.cache.task.CachingTaskEvent;
import java.util.Date;

/** A caching task's status changed. */
public final class c implements CachingTaskEvent<c> {
    private final Date date;
    private final CachingTaskStatus status;

    public c(Date date, CachingTaskStatus status) {
        this.date = date;
        this.status = status;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public CachingTaskStatus getStatus() {
        return status;
    }
}
