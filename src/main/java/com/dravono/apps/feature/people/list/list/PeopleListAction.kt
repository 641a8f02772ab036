/*
 * One-off requests from the people list's view model, which PeopleListFragment turns into an
 * opened link, a connection request screen or a person carousel.
 */
package com.dravono.apps.feature.people.list.list

import com.dravono.apps.data.model.PersonVisibility
import com.dravono.apps.feature.people.person.Person
import com.valsafen.android.internal.banners.BannerAd
import com.valsafen.android.internal.eventpeople.Visibility

/** What the people list asks its screen to do once. */
sealed class PeopleListAction {
    data class AdClicked(val ad: BannerAd) : PeopleListAction()

    data class PersonSelected(
        val name: String,
        val userId: String,
        val visibility: Visibility,
        val person: Person,
    ) : PeopleListAction()

    /**
     * PeopleListFragment opens the connection request for userId.
     */
    data class PersonAction(val userId: String, val visibility: PersonVisibility) : PeopleListAction()
}
