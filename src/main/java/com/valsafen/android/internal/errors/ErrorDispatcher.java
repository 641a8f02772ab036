/*
 * Passes errors and lifecycle signals for one fixed context to a dispatcher, wrapping each error
 * together with that context in an n11.a before it is sent. handle unpacks h composites through
 * handleComposite, which calls handle again for each member, so nested composites are expanded
 * until only non-composite throwables reach dispatcher.f.
 */
package com.valsafen.android.internal.errors;

import com.valsafen.android.internal.p11.h;

public class ErrorDispatcher {

    private final com.valsafen.android.internal.n11.c dispatcher;

    private final com.valsafen.android.internal.l11.c context;

    public ErrorDispatcher(com.valsafen.android.internal.n11.c dispatcher, com.valsafen.android.internal.l11.c context) {
        this.dispatcher = dispatcher;
        this.context = context;
    }

    // Reports every throwable held by the composite on its own.
    private void handleComposite(h composite) {
        for (Throwable throwable : composite.b()) {
            handle(throwable);
        }
    }

    /**
     * Goes to dispatcher.e, whereas throwables from handle go to dispatcher.f.
     */
    public void report(com.valsafen.android.internal.a11.b error) {
        dispatcher.e(new com.valsafen.android.internal.n11.a(context, error));
    }

    public void handle(Throwable throwable) {
        if (throwable instanceof h) {
            handleComposite((h) throwable);
        } else {
            dispatcher.f(new com.valsafen.android.internal.n11.a(context, throwable));
        }
    }

    /**
     * Each lifecycle method passes only the stored context.
     */
    public void start() {
        dispatcher.h(context);
    }

    public void stop() {
        dispatcher.i(context);
    }

    public void pause() {
        dispatcher.l(context);
    }

    public void resume() {
        dispatcher.m(context);
    }

    public void finish() {
        dispatcher.n(context);
    }
}
