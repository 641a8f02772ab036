/*
 * Writes six dependencies into an EditCustomFieldsFragment. Construction and the factory a only
 * store providers. Each injectMembers call fetches one value per provider and writes them in
 * order. Three go through the shared helper y, then the communicator, the FileUploadInfoResolver
 * and the MediaFieldMimeTypes go through static setters b, c and d. The setters assign the
 * fragment's fields directly from another package, so those fields must be public.
 */
package com.valsafen.android.internal.sb0;

import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.editprofile.EditProfileCommunicator;
import com.valsafen.android.internal.uk0.g;

@com.valsafen.android.internal.bm0.e
@w
public final class i implements
        g<EditCustomFieldsFragment> {
    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> f;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> s;

    private final com.valsafen.android.internal.tr0.c<b0> A;

    private final com.valsafen.android.internal.tr0.c<EditProfileCommunicator> X;

    private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.upload.FileUploadInfoResolver> Y;

    /**
     * If this provider is a t, each injection gets a fresh MediaFieldMimeTypes, because t.get
     * builds a new one on every call.
     */
    private final com.valsafen.android.internal.tr0.c<MediaFieldMimeTypes> Z;

    /**
     * Stores the six providers without checks; a null one only fails when injectMembers calls get
     * on it.
     */
    public i(com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.upload.FileUploadInfoResolver> fileUploadInfoResolverProvider,
            com.valsafen.android.internal.tr0.c<MediaFieldMimeTypes> mediaFieldMimeTypesProvider) {
        this.f = repository;
        this.s = contactRepository;
        this.A = userSession;
        this.X = communicatorProvider;
        this.Y = fileUploadInfoResolverProvider;
        this.Z = mediaFieldMimeTypesProvider;
    }

    public static g<EditCustomFieldsFragment> a(
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> repository,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> contactRepository,
            com.valsafen.android.internal.tr0.c<b0> userSession,
            com.valsafen.android.internal.tr0.c<EditProfileCommunicator> communicatorProvider,
            com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.upload.FileUploadInfoResolver> fileUploadInfoResolverProvider,
            com.valsafen.android.internal.tr0.c<MediaFieldMimeTypes> mediaFieldMimeTypesProvider) {
        // Same as the constructor, but typed as the injector interface g.
        return new i(repository, contactRepository, userSession, communicatorProvider, fileUploadInfoResolverProvider, mediaFieldMimeTypesProvider);
    }

    @Override
    public void injectMembers(EditCustomFieldsFragment instance) {
        // Values are fetched and written one at a time; if a get throws, earlier fields stay set
        // and later ones are skipped.
        y.b(instance, f.get());
        y.c(instance, s.get());
        y.d(instance, A.get());
        b(instance, X.get());
        c(instance, Y.get());
        d(instance, Z.get());
    }

    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment.communicator")
    public static void b(EditCustomFieldsFragment instance,
            EditProfileCommunicator communicator) {
        instance.communicator = communicator;
    }

    /**
     * Each setter can also be called alone to replace one field; the annotation string names the
     * field it writes.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment.fileUploadInfoResolver")
    public static void c(EditCustomFieldsFragment instance,
            com.valsafen.android.internal.upload.FileUploadInfoResolver fileUploadInfoResolver) {
        instance.fileUploadInfoResolver = fileUploadInfoResolver;
    }

    /**
     * The parameter holds a MediaFieldMimeTypes object, not a provider, even though it shares the
     * field's name.
     */
    @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment.mediaFieldMimeTypesProvider")
    public static void d(EditCustomFieldsFragment instance,
            MediaFieldMimeTypes mediaFieldMimeTypesProvider) {
        instance.mediaFieldMimeTypesProvider = mediaFieldMimeTypesProvider;
    }
}
