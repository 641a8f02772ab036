/*
 * Builds a0 objects from four providers: the constructor stores them, and get() reads each once in
 * order a to d and passes the values to c, which calls the a0 constructor. No instance is kept, so
 * each get() yields a new a0.
 */
package com.valsafen.android.internal.zc0;

import com.valsafen.android.internal.q30.w0;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class b0 implements com.valsafen.android.internal.bm0.h<a0> {
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> a;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.w40.a> b;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.h40.f> c;
    private final com.valsafen.android.internal.tr0.c<w0> d;

    public b0(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> userProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.w40.a> eventProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.h40.f> sessionProvider,
            com.valsafen.android.internal.tr0.c<w0> preferencesProvider) {
        a = userProvider;
        this.b = eventProvider;
        c = sessionProvider;
        this.d = preferencesProvider;
    }

    /**
     * Static factory with the same argument order as the constructor; it creates a new b0 on every
     * call.
     */
    public static b0 a(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.c50.f> userProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.w40.a> eventProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.h40.f> sessionProvider,
            com.valsafen.android.internal.tr0.c<w0> preferencesProvider) {
        return new b0(userProvider, eventProvider, sessionProvider, preferencesProvider);
    }

    /**
     * Pass-through to the a0 constructor, whose parameter order the four arguments must follow.
     */
    public static a0 c(com.valsafen.android.internal.c50.f userProvider, com.valsafen.android.internal.w40.a eventProvider,
            com.valsafen.android.internal.h40.f sessionProvider, w0 preferencesProvider) {
        return new a0(userProvider, eventProvider, sessionProvider, preferencesProvider);
    }

    /**
     * If any provider's get() throws, the exception propagates and no a0 is built.
     */
    @Override
    public a0 get() {
        return c(a.get(), b.get(), c.get(), d.get());
    }
}
