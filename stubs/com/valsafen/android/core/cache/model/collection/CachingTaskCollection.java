// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.core.cache.model.collection;

import com.valsafen.android.core.cache.model.CachingTaskEntry;
import java.util.LinkedHashMap;
import java.util.Map;

/** The caching tasks kept across runs, by id (kept in memory here). */
public final class CachingTaskCollection {
    private final Map<String, CachingTaskEntry> entries = new LinkedHashMap<>();

    public synchronized void add(CachingTaskEntry entry) {
        entries.put(entry.id, entry);
    }

    public synchronized CachingTaskEntry get(String id) {
        return entries.get(id);
    }
}
