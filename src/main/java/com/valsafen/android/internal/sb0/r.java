package com.valsafen.android.internal.sb0;

import com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.editprofile.EditProfileCommunicator;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class r implements
        g<EditSocialMediaFragment> {
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;

    private final com.valsafen.android.internal.tr0.c<b0> A;

    private final com.valsafen.android.internal.tr0.c<EditProfileCommunicator> X;

    public r(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider) {
        this.f = repository;
        this.s = contactRepository;
        this.A = userSession;
        this.X = communicatorProvider;
    }

    public static g<EditSocialMediaFragment> a(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider) {
        return new r(repository, contactRepository, userSession, communicatorProvider);
    }

    @Override
    public void injectMembers(EditSocialMediaFragment instance) {
        y.b(instance, f.get());
        y.c(instance, s.get());
        y.d(instance, A.get());
        b(instance, X.get());
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment.communicator")
    public static void b(EditSocialMediaFragment instance,
            EditProfileCommunicator communicator) {
        instance.communicator = communicator;
    }
}
