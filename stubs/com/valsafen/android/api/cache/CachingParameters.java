// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.cache;

import java.util.Date;

public final class CachingParameters {
    private final Date expirationDate;

    public CachingParameters(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }
}
