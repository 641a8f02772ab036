// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.ti0;

import com.valsafen.android.api.event.cache.task.CachingTaskEvent;
import com.valsafen.android.internal.kh0.f;
import java.util.Date;

/** A caching task made progress. */
public final class b implements CachingTaskEvent<b> {
    private final Date date;
    private final f progress;

    public b(Date date, f progress) {
        this.date = date;
        this.progress = progress;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public f getProgress() {
        return progress;
    }
}
