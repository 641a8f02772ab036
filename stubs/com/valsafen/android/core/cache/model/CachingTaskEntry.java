// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.core.cache.model;

import com.valsafen.android.api.cache.CachingParameters;
import com.valsafen.android.api.source.SourceDescription;

/** The stored state of one caching task. */
public final class CachingTaskEntry {
    public final String id;
    public final String key;
    public final SourceDescription source;
    public final CachingParameters parameters;
    public final Object progress;

    public CachingTaskEntry(String id, String key, SourceDescription source, CachingParameters parameters, Object progress) {
        this.id = id;
        this.key = key;
        this.source = source;
        this.parameters = parameters;
        this.progress = progress;
    }
}
