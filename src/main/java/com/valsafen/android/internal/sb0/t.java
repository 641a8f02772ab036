/*
 * Provides MediaFieldMimeTypes objects: get and c build a new one on every call. The method a
 * returns the one t held by nested class a, which the JVM creates once, on first access.
 */
package com.valsafen.android.internal.sb0;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class t implements com.valsafen.android.internal.bm0.h<MediaFieldMimeTypes> {
    @Override
    public MediaFieldMimeTypes get() {
        return c();
    }

    public static t a() {
        return a.a();
    }

    public static MediaFieldMimeTypes c() {
        return new MediaFieldMimeTypes();
    }

    // Holds the shared factory instance, created on first use.
    private static final class a {
        private static final t a = new t();

        static t a() {
            return a;
        }
    }
}
