/*
 * Wraps an OkHttp request body for d0.a.r.
 */
package com.valsafen.android.internal.fy0;

import okhttp3.RequestBody;

/** OkHttp's RequestBody (relocated). */
public final class e0 {
    public final RequestBody real;

    private e0(RequestBody real) {
        this.real = real;
    }

    /**
     * A null content type gives a body without one.
     */
    public static e0 create(String content, x contentType) {
        return new e0(RequestBody.create(content, contentType == null ? null : contentType.real));
    }
}
