/*
 * Builds PersonViewModel objects: the constructor stores twelve providers, and get() reads one
 * value from each, in field order a through l, and passes them to c, which calls the
 * PersonViewModel constructor with the same twelve arguments in the same order. No instance is
 * kept, so each get() returns a new view model built from fresh provider reads. The static c also
 * lets callers build a view model from values they already hold, without any providers.
 */
package com.valsafen.android.internal.zb0;

import com.dravono.apps.feature.people.person.PersonSavedState;
import com.dravono.apps.feature.people.person.PersonViewModel;
import com.dravono.apps.feature.people.person.PersonViewModelHolder;
import com.valsafen.android.internal.a10.x0;
import com.valsafen.android.internal.q30.s0;

/**
 * Implements the provider interface h for PersonViewModel; its only state is the twelve final
 * provider fields, set once in the constructor.
 */
@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class y implements com.valsafen.android.internal.bm0.h<PersonViewModel> {
    /**
     * Fields a to l line up with the constructor parameters in order, and get() relies on that
     * order when it calls c; the saved state in f is read like any other dependency.
     */
    private final com.valsafen.android.internal.tr0.c<x0> a;
    private final com.valsafen.android.internal.tr0.c<f> b;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.ec0.k> c;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.ec0.e> d;
    private final com.valsafen.android.internal.tr0.c<s0> e;
    private final com.valsafen.android.internal.tr0.c<PersonSavedState> f;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gc0.e> g;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gc0.c> h;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.i> i;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.c> j;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.e> k;
    private final com.valsafen.android.internal.tr0.c<PersonViewModelHolder> l;

    /**
     * Stores the providers without calling them, so no dependency is requested until get() runs.
     */
    public y(com.valsafen.android.internal.tr0.c<x0> repository, com.valsafen.android.internal.tr0.c<f> eventConfig,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.ec0.k> contactRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.ec0.e> profileRepository,
            com.valsafen.android.internal.tr0.c<s0> personUseCase, com.valsafen.android.internal.tr0.c<PersonSavedState> savedState,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gc0.e> networkSource,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gc0.c> cacheSource,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.i> sessionStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.c> localStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.e> remoteStore,
            com.valsafen.android.internal.tr0.c<PersonViewModelHolder> viewModelProvider) {
        this.a = repository;
        this.b = eventConfig;
        c = contactRepository;
        this.d = profileRepository;
        e = personUseCase;
        f = savedState;
        this.g = networkSource;
        h = cacheSource;
        i = sessionStore;
        this.j = localStore;
        k = remoteStore;
        this.l = viewModelProvider;
    }

    /**
     * Static factory equal to calling the constructor; it returns the concrete y type rather than
     * the interface.
     */
    public static y a(com.valsafen.android.internal.tr0.c<x0> repository, com.valsafen.android.internal.tr0.c<f> eventConfig,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.ec0.k> contactRepository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.ec0.e> profileRepository,
            com.valsafen.android.internal.tr0.c<s0> personUseCase, com.valsafen.android.internal.tr0.c<PersonSavedState> savedState,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gc0.e> networkSource,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.gc0.c> cacheSource,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.i> sessionStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.c> localStore,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.fc0.e> remoteStore,
            com.valsafen.android.internal.tr0.c<PersonViewModelHolder> viewModelProvider) {
        return new y(repository, eventConfig, contactRepository, profileRepository, personUseCase, savedState,
                networkSource, cacheSource, sessionStore, localStore, remoteStore, viewModelProvider);
    }

    /**
     * Pass-through to the PersonViewModel constructor, so argument order here must match that
     * constructor exactly; the twelve parameter types are all different, so a reordered list fails
     * to compile unless one type is assignable to another.
     */
    public static PersonViewModel c(x0 repository, f eventConfig, com.valsafen.android.internal.ec0.k contactRepository,
            com.valsafen.android.internal.ec0.e profileRepository, s0 personUseCase, PersonSavedState savedState,
            com.valsafen.android.internal.gc0.e networkSource,
            com.valsafen.android.internal.gc0.c cacheSource, com.valsafen.android.internal.fc0.i sessionStore,
            com.valsafen.android.internal.fc0.c localStore, com.valsafen.android.internal.fc0.e remoteStore,
            PersonViewModelHolder viewModelProvider) {
        return new PersonViewModel(repository, eventConfig, contactRepository, profileRepository, personUseCase,
                savedState, networkSource, cacheSource, sessionStore, localStore, remoteStore, viewModelProvider);
    }

    /**
     * Reads the providers in field order a to l; if one get() throws, the exception propagates and
     * no view model is built, though providers read earlier have already been called.
     */
    @Override
    public PersonViewModel get() {
        return c(a.get(), b.get(), c.get(), d.get(), e.get(), f.get(), g.get(), h.get(), i.get(), j.get(), k.get(),
                l.get());
    }
}
