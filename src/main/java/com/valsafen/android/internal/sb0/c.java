/*
 * Writes seven dependencies into an EditBioFragment. The constructor and the static factory a only
 * store providers. Each injectMembers call then calls get on each provider and writes the results
 * in a fixed order. The first three values go through the shared helper y, and the last four go
 * through this class's static setters b to e, which assign fields directly. Because those fields
 * are written from another package, they must be public on EditBioFragment.
 */
package com.valsafen.android.internal.sb0;

import com.dravono.apps.feature.people.edit.fragment.EditBioFragment;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.qb0.d;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class c implements g<EditBioFragment> {
    /**
     * Each field keeps a provider rather than a value, so every injectMembers call asks the
     * provider again.
     */
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;

    private final com.valsafen.android.internal.tr0.c<b0> A;

    private final com.valsafen.android.internal.tr0.c<d> X;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.d> Y;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.v30.b> Z;

    private final com.valsafen.android.internal.tr0.c<s> f0;

    /**
     * There are no null checks: a null provider is kept and only fails, with a
     * NullPointerException, when injectMembers calls get on it.
     */
    public c(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<d> communicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.d> exceptionHandlerProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.v30.b> fileUploadInfoResolverProvider,
            com.valsafen.android.internal.tr0.c<s> mediaFieldMimeTypesProvider) {
        this.f = repository;
        this.s = contactRepository;
        this.A = userSession;
        this.X = communicatorProvider;
        this.Y = exceptionHandlerProvider;
        this.Z = fileUploadInfoResolverProvider;
        this.f0 = mediaFieldMimeTypesProvider;
    }

    /**
     * Same as the constructor, but typed as g so callers see only the injector interface.
     */
    public static g<EditBioFragment> a(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<d> communicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.d> exceptionHandlerProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.v30.b> fileUploadInfoResolverProvider,
            com.valsafen.android.internal.tr0.c<s> mediaFieldMimeTypesProvider) {
        return new c(repository, contactRepository, userSession, communicatorProvider, exceptionHandlerProvider, fileUploadInfoResolverProvider, mediaFieldMimeTypesProvider);
    }

    @Override
    public void injectMembers(EditBioFragment instance) {
        // Values are fetched and written one at a time; if a get throws partway, fields already
        // written stay set and later ones are skipped, leaving the fragment half filled.
        y.b(instance, f.get());
        y.c(instance, s.get());
        y.d(instance, A.get());
        b(instance, X.get());
        c(instance, Y.get());
        d(instance, Z.get());
        e(instance, f0.get());
    }

    /**
     * The annotation string names the fragment field this setter writes and should match it if
     * that field is renamed.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditBioFragment.communicator")
    public static void b(EditBioFragment instance, d communicator) {
        instance.communicator = communicator;
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditBioFragment.exceptionHandler")
    public static void c(EditBioFragment instance,
            com.valsafen.android.internal.b40.d exceptionHandler) {
        instance.exceptionHandler = exceptionHandler;
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditBioFragment.fileUploadInfoResolver")
    public static void d(EditBioFragment instance,
            com.valsafen.android.internal.v30.b fileUploadInfoResolver) {
        instance.fileUploadInfoResolver = fileUploadInfoResolver;
    }

    /**
     * Despite its name, the parameter is the value of type s itself, which is stored in the
     * fragment field of the same name.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditBioFragment.mediaFieldMimeTypesProvider")
    public static void e(EditBioFragment instance,
            s mediaFieldMimeTypesProvider) {
        instance.mediaFieldMimeTypesProvider = mediaFieldMimeTypesProvider;
    }
}
