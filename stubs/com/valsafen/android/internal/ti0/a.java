// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.ti0;

import com.valsafen.android.api.cache.CachingTaskError;
import com.valsafen.android.api.event.cache.task.CachingTaskEvent;
import java.util.Date;

/** A caching task failed. */
public final class a implements CachingTaskEvent<a> {
    private final Date date;
    private final CachingTaskError error;

    public a(Date date, CachingTaskError error) {
        this.date = date;
        this.error = error;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public CachingTaskError getError() {
        return error;
    }
}
