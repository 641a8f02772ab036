package com.dravono.apps.legacy.phone

import com.valsafen.android.internal.i30.a0
import com.valsafen.android.internal.xd0.a
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order of the legacy onboarding pages: the profile while it is incomplete, then the photo. */
class NextPageResolverTest {
    private val resolver = NextPageResolver()

    private fun user(position: String? = "Engineer", company: String? = "Acme", photo: String? = null) =
        a0("Ada", "Lovelace", position, company, photo)

    @Test
    fun noUserDataEndsTheFlow() {
        assertEquals(NextPage.Done, resolver.resolveNextPage(null, null))
        assertEquals(NextPage.Done, resolver.resolveNextPage(null, a.PROFILE_SET))
    }

    @Test
    fun anIncompleteProfileComesFirstThenThePhoto() {
        assertEquals(NextPage.ShowNextPage(a.PROFILE_SET), resolver.resolveNextPage(user(company = ""), null))
        assertEquals(NextPage.ShowNextPage(a.PROFILE_SET), resolver.resolveNextPage(a0("", "Lovelace", "x", "y", null), null))
        // Once the profile page was shown, the photo follows even if fields stay empty.
        assertEquals(NextPage.ShowNextPage(a.PHOTO_SET), resolver.resolveNextPage(user(position = null), a.PROFILE_SET))
    }

    @Test
    fun aCompleteProfileSkipsToThePhotoUnlessThereIsOne() {
        assertEquals(NextPage.ShowNextPage(a.PHOTO_SET), resolver.resolveNextPage(user(), null))
        assertEquals(NextPage.Done, resolver.resolveNextPage(user(photo = "https://example.com/ada.png"), null))
        assertEquals(NextPage.Done, resolver.resolveNextPage(user(), a.PHOTO_SET))
    }
}
