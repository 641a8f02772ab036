// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.kh0;

import com.valsafen.android.api.cache.CachingTaskStatus;
import com.valsafen.android.api.timerange.TimeRanges;

/** The progress of one caching task. */
public final class f {
    private long bytes;
    private long bytesCached;
    private TimeRanges cached = new TimeRanges(new double[0][]);
    private double duration;
    private double secondsCached;
    private double percentageCached;
    private CachingTaskStatus status = CachingTaskStatus.IDLE;

    public long getBytes() { return bytes; }
    public void setBytes(long bytes) { this.bytes = bytes; }
    public long getBytesCached() { return bytesCached; }
    public void setBytesCached(long bytesCached) { this.bytesCached = bytesCached; }
    public TimeRanges getCached() { return cached; }
    public void setCached(TimeRanges cached) { this.cached = cached; }
    public double getDuration() { return duration; }
    public void setDuration(double duration) { this.duration = duration; }
    public double getSecondsCached() { return secondsCached; }
    public void setSecondsCached(double secondsCached) { this.secondsCached = secondsCached; }
    public double getPercentageCached() { return percentageCached; }
    public void setPercentageCached(double percentageCached) { this.percentageCached = percentageCached; }
    public CachingTaskStatus getStatus() { return status; }
    public void setStatus(CachingTaskStatus status) { this.status = status; }
}
