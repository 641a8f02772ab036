/*
 * Wraps an OkHttp response body.
 */
package com.valsafen.android.internal.fy0;

import java.io.IOException;
import okhttp3.ResponseBody;

/** OkHttp's ResponseBody (relocated); J() = string. */
public final class g0 {
    private final ResponseBody real;

    g0(ResponseBody real) {
        this.real = real;
    }

    /**
     * Reads the whole body into memory as text; it can be read only once.
     */
    public String J() throws IOException {
        return real.string();
    }
}
