// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.mediacodec.bridge;

import java.util.List;
import java.util.UUID;

/**
 * Keeps the offline DRM key ids of caching tasks. There is no DRM engine here, so no instance
 * exists and callers skip it.
 */
public final class DrmOfflineSessionStorage {
    private DrmOfflineSessionStorage() {
    }

    public static DrmOfflineSessionStorage getInstance() {
        return null;
    }

    public void saveTaskDrmData(String taskId, List<UUID> keyIds) {
    }

    public void removeTaskDrmData(String taskId) {
    }
}
