// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.core.sbggen.cache;

import com.valsafen.android.api.cache.CachingParameters;
import com.valsafen.android.api.cache.CachingTaskError;
import com.valsafen.android.api.cache.CachingTaskStatus;
import com.valsafen.android.api.error.ErrorCode;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.core.cache.SourceCacher;
import com.valsafen.android.core.jsenv.http.HttpClientBridge;

/**
 * The engine's segmented-stream (HLS/DASH) cacher. The engine is not here, so this one cannot
 * cache: starting it reports a CACHE_SOURCE_ERROR.
 */
public final class CoreSourceCacherBridge implements SourceCacher {
    private EventsListener listener;

    @Override
    public void init(String id, SourceDescription source, CachingParameters parameters, HttpClientBridge httpClientBridge) {
    }

    @Override
    public void setEventsListener(EventsListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (listener != null) {
            listener.onError(new CachingTaskError(ErrorCode.CACHE_SOURCE_ERROR, "Segmented streams need the player engine"));
        }
    }

    @Override
    public void pause() {
        if (listener != null) {
            listener.onStateChange(CachingTaskStatus.IDLE);
        }
    }

    @Override
    public void renew(DRMConfiguration drmConfiguration) {
    }

    @Override
    public void removeFiles() {
    }

    @Override
    public void removeAll() {
    }

    @Override
    public double getDuration() {
        return 0;
    }

    @Override
    public double getBytes() {
        return 0;
    }

    @Override
    public double getBytesCached() {
        return 0;
    }

    @Override
    public TimeRanges getCached() {
        return new TimeRanges(new double[0][]);
    }

    @Override
    public double getSecondsCached() {
        return 0;
    }

    @Override
    public double getPercentageCached() {
        return 0;
    }
}
