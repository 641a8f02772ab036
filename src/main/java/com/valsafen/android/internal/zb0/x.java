/*
 * Injects dependencies into an existing PersonFragment: the eight providers passed to the
 * constructor are kept in fields, and injectMembers reads one value from each and stores it on the
 * fragment. Three of the values are handed to static methods of c50.y, and the other five go
 * through this class's own static setters b, c, d, f and g, each of which writes a single field of
 * the fragment. Nothing is cached between calls, so every injectMembers call asks each provider
 * again.
 */
package com.valsafen.android.internal.zb0;

import com.dravono.apps.feature.people.person.PersonFragment;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
public final class x implements com.valsafen.android.internal.uk0.g<PersonFragment> {
    /**
     * Each provider is read with get() once per injectMembers call; whether that returns a new or
     * a shared object is decided by the provider, not here.
     */
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.b0> A;
    private final com.valsafen.android.internal.tr0.c<i> X;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.g> Y;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.nb0.d> Z;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.o> f0;
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.n70.c> w0;

    /**
     * Only stores the providers and requests no object from any of them, so nothing they supply is
     * built until injectMembers runs.
     */
    public x(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> appColoringManagerProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> coreUINavigatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.b0> linkHandlerProvider,
            com.valsafen.android.internal.tr0.c<i> maskedPersonCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.g> downloadManagerProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.nb0.d> peopleNavigatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.o> deeplinkGeneratorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.n70.c> shareableContentNavigatorProvider) {
        this.f = appColoringManagerProvider;
        this.s = coreUINavigatorProvider;
        A = linkHandlerProvider;
        X = maskedPersonCommunicatorProvider;
        Y = downloadManagerProvider;
        Z = peopleNavigatorProvider;
        this.f0 = deeplinkGeneratorProvider;
        this.w0 = shareableContentNavigatorProvider;
    }

    /**
     * Static factory that wraps the constructor and returns the instance typed as the injector
     * interface; each call makes a new x.
     */
    public static com.valsafen.android.internal.uk0.g<PersonFragment> a(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> appColoringManagerProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> coreUINavigatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.b0> linkHandlerProvider,
            com.valsafen.android.internal.tr0.c<i> maskedPersonCommunicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.t00.g> downloadManagerProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.nb0.d> peopleNavigatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.e70.o> deeplinkGeneratorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.n70.c> shareableContentNavigatorProvider) {
        return new x(appColoringManagerProvider, coreUINavigatorProvider, linkHandlerProvider,
                maskedPersonCommunicatorProvider, downloadManagerProvider, peopleNavigatorProvider,
                deeplinkGeneratorProvider, shareableContentNavigatorProvider);
    }

    /**
     * Each static setter writes straight to a field of the fragment, so that field must stay
     * visible from this package; the annotation string names the field being set.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.person.PersonFragment.deeplinkGenerator")
    public static void b(PersonFragment fragment, com.valsafen.android.internal.e70.o deeplinkGenerator) {
        fragment.deeplinkGenerator = deeplinkGenerator;
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.person.PersonFragment.downloadManager")
    public static void c(PersonFragment fragment, com.valsafen.android.internal.t00.g downloadManager) {
        fragment.downloadManager = downloadManager;
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.person.PersonFragment.maskedPersonCommunicator")
    public static void d(PersonFragment fragment, i maskedPersonCommunicator) {
        fragment.maskedPersonCommunicator = maskedPersonCommunicator;
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.person.PersonFragment.peopleNavigator")
    public static void f(PersonFragment fragment, com.valsafen.android.internal.nb0.d peopleNavigator) {
        fragment.peopleNavigator = peopleNavigator;
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.person.PersonFragment.shareableContentNavigator")
    public static void g(PersonFragment fragment, com.valsafen.android.internal.n70.c shareableContentNavigator) {
        fragment.shareableContentNavigator = shareableContentNavigator;
    }

    /**
     * Runs the eight assignments in a fixed order; if any get() throws, the fields written by
     * earlier lines keep their new values and the later ones are not touched.
     */
    @Override
    public void injectMembers(PersonFragment fragment) {
        // The first three values are passed to c50.y, so how they reach the fragment is decided
        // there, not in this class.
        com.valsafen.android.internal.c50.y.b(fragment, f.get());
        com.valsafen.android.internal.c50.y.c(fragment, s.get());
        com.valsafen.android.internal.c50.y.d(fragment, A.get());
        d(fragment, X.get());
        c(fragment, Y.get());
        f(fragment, Z.get());
        b(fragment, f0.get());
        g(fragment, w0.get());
    }
}
