/*
 * Implements QualifiableViewModelEntryPoint.Factory by forwarding each create call to a stored
 * jc0.n delegate. The two static helpers wrap a new instance through bm0.l.a and differ only in
 * their declared return type.
 */
package com.dravono.apps.feature.qualifiers;

import com.valsafen.android.internal.bm0.t;

@com.valsafen.android.internal.bm0.e
public final class QualifierFactory implements QualifiableViewModelEntryPoint.Factory {

    private final com.valsafen.android.internal.jc0.n delegateFactory;

    /**
     * Package-private, so outside code gets instances through create or createProvider.
     */
    QualifierFactory(com.valsafen.android.internal.jc0.n delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    public static com.valsafen.android.internal.tr0.c<QualifiableViewModelEntryPoint.Factory> create(com.valsafen.android.internal.jc0.n delegateFactory) {
        // Each call builds a new QualifierFactory around the given delegate before handing it to
        // bm0.l.a.
        return com.valsafen.android.internal.bm0.l.a(new QualifierFactory(delegateFactory));
    }

    public static t<QualifiableViewModelEntryPoint.Factory> createProvider(com.valsafen.android.internal.jc0.n delegateFactory) {
        return com.valsafen.android.internal.bm0.l.a(new QualifierFactory(delegateFactory));
    }

    @Override
    public QualifiableViewModelEntryPoint create(com.valsafen.android.internal.jc0.m parameters) {
        // Holds no state of its own; the parameters are passed unchanged to the delegate's b, and
        // its result is returned as is.
        return this.delegateFactory.b(parameters);
    }
}
