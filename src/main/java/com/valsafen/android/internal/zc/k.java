/*
 * Returns a fresh GetTopicsRequest.Builder per call; callers set any options.
 */
package com.valsafen.android.internal.zc;

import android.adservices.topics.GetTopicsRequest;

public final class k {
    public static GetTopicsRequest.Builder a() {
        return new GetTopicsRequest.Builder();
    }
}
