/*
 * Writes six dependencies into an EditGeneralInfoFragment. Providers are only stored at
 * construction, and injectMembers fetches one value from each provider per call. It passes the
 * first three to the shared helper y. It then sets the communicator, the k10.c tmpFileManager and
 * the uriGenerator through static setters b, d and e, which assign public fragment fields
 * directly.
 */
package com.valsafen.android.internal.sb0;

import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.j70.a;
import com.valsafen.android.internal.editprofile.EditProfileCommunicator;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class p implements
        g<EditGeneralInfoFragment> {
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;

    private final com.valsafen.android.internal.tr0.c<b0> A;

    private final com.valsafen.android.internal.tr0.c<EditProfileCommunicator> X;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.k10.c> Y;

    /**
     * Here a is the imported j70.a type, not the ml0.a annotation used by the interface files in
     * this package.
     */
    private final com.valsafen.android.internal.tr0.c<a> Z;

    /**
     * Plain assignments with no null checks; a null provider only fails when injectMembers calls
     * get on it.
     */
    public p(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.k10.c> tmpFileManagerProvider,
            com.valsafen.android.internal.tr0.c<a> uriGeneratorProvider) {
        this.f = repository;
        this.s = contactRepository;
        this.A = userSession;
        this.X = communicatorProvider;
        this.Y = tmpFileManagerProvider;
        this.Z = uriGeneratorProvider;
    }

    public static g<EditGeneralInfoFragment> a(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.k10.c> tmpFileManagerProvider,
            com.valsafen.android.internal.tr0.c<a> uriGeneratorProvider) {
        // Factory form of the constructor, returned as the injector interface g.
        return new p(repository, contactRepository, userSession, communicatorProvider, tmpFileManagerProvider, uriGeneratorProvider);
    }

    @Override
    public void injectMembers(EditGeneralInfoFragment instance) {
        // The order is fixed: the three y calls run first, then b, d and e; a throwing get stops
        // the sequence and leaves later fields unset.
        y.b(instance, f.get());
        y.c(instance, s.get());
        y.d(instance, A.get());
        b(instance, X.get());
        d(instance, Y.get());
        e(instance, Z.get());
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment.communicator")
    public static void b(EditGeneralInfoFragment instance,
            EditProfileCommunicator communicator) {
        instance.communicator = communicator;
    }

    /**
     * The annotation string names the fragment field written here; keep the two matched if that
     * field is renamed.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment.tmpFileManager")
    public static void d(EditGeneralInfoFragment instance,
            com.valsafen.android.internal.k10.c tmpFileManager) {
        instance.tmpFileManager = tmpFileManager;
    }

    /**
     * Each setter is static and can set its one field without running the full injection.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment.uriGenerator")
    public static void e(EditGeneralInfoFragment instance,
            a uriGenerator) {
        instance.uriGenerator = uriGenerator;
    }
}
