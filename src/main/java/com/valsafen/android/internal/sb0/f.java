/*
 * Writes four dependencies into an EditContactDetailsFragment. Providers are only stored at
 * construction. On each call, injectMembers calls get on each provider and passes the first three
 * values to the shared helper y. It hands the EditProfileCommunicator to the static setter b,
 * which assigns the fragment's public communicator field.
 */
package com.valsafen.android.internal.sb0;

import com.dravono.apps.feature.people.edit.fragment.EditContactDetailsFragment;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.editprofile.EditProfileCommunicator;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class f implements
        g<EditContactDetailsFragment> {
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;

    private final com.valsafen.android.internal.tr0.c<b0> A;

    private final com.valsafen.android.internal.tr0.c<EditProfileCommunicator> X;

    /**
     * These are plain assignments, so construction never touches a dependency; a null provider
     * surfaces only as a NullPointerException during injection.
     */
    public f(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider) {
        this.f = repository;
        this.s = contactRepository;
        this.A = userSession;
        this.X = communicatorProvider;
    }

    public static g<EditContactDetailsFragment> a(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider) {
        // Factory form of the constructor, returned as the injector interface g.
        return new f(repository, contactRepository, userSession, communicatorProvider);
    }

    @Override
    public void injectMembers(EditContactDetailsFragment instance) {
        y.b(instance, f.get());
        y.c(instance, s.get());
        y.d(instance, A.get());
        // Runs after the y calls, so the communicator is the last field set; an exception from an
        // earlier get leaves it unset.
        b(instance, X.get());
    }

    /**
     * The annotation string records the target field; b can also be called on its own to set just
     * the communicator.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditContactDetailsFragment.communicator")
    public static void b(EditContactDetailsFragment instance,
            EditProfileCommunicator communicator) {
        instance.communicator = communicator;
    }
}
