// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.cache;

import com.valsafen.android.api.error.ErrorCode;

public final class CachingTaskError {
    private final ErrorCode code;
    private final String description;

    public CachingTaskError(ErrorCode code, String description) {
        this.code = code;
        this.description = description;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
