// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.core.cache;

import com.valsafen.android.api.cache.CachingParameters;
import com.valsafen.android.api.cache.CachingTaskError;
import com.valsafen.android.api.cache.CachingTaskStatus;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.drm.DRMConfiguration;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.core.jsenv.http.HttpClientBridge;
import java.util.List;
import java.util.UUID;

/** Fetches the media of one source for offline use and reports progress to its listener. */
public interface SourceCacher {
    void init(String id, SourceDescription source, CachingParameters parameters, HttpClientBridge httpClientBridge);

    void setEventsListener(EventsListener listener);

    void start();

    void pause();

    void renew(DRMConfiguration drmConfiguration);

    void removeFiles();

    void removeAll();

    double getDuration();

    double getBytes();

    double getBytesCached();

    TimeRanges getCached();

    double getSecondsCached();

    double getPercentageCached();

    interface EventsListener {
        void onProgress();

        void onStateChange(CachingTaskStatus status);

        void onError(CachingTaskError error);

        void onStartOfflineLicenseCreation();

        void onFinishOfflineLicenseCreation();

        void onOfflineLicenseEvent(List<UUID> keys, CachingTaskError error, boolean keepFiles);
    }
}
