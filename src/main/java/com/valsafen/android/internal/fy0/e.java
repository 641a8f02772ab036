/*
 * Wraps one OkHttp Call, which is run synchronously through P.
 */
package com.valsafen.android.internal.fy0;

import java.io.IOException;
import okhttp3.Call;

/** OkHttp's Call (relocated); P() = execute. */
public final class e {
    private final Call real;

    e(Call real) {
        this.real = real;
    }

    /**
     * Blocks the calling thread until the response arrives; a call can run only once.
     */
    public f0 P() throws IOException {
        return new f0(real.execute());
    }
}
