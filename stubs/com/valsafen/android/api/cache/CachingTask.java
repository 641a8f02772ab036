// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.cache;

import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.timerange.TimeRanges;

/**
 * Declares a caching task's queries and start, pause and remove, without implementation.
 */
public interface CachingTask {
    String getId();

    SourceDescription getSource();

    CachingParameters getParameters();

    CachingTaskStatus getStatus();

    CachingTaskError getError();

    long getBytes();

    long getBytesCached();

    TimeRanges getCached();

    double getDuration();

    double getSecondsCached();

    double getPercentageCached();

    Integer getStatusNotificationId();

    Integer getProgressNotificationId();

    CachingTaskLicense license();

    void start();

    void pause();

    void remove();
}
