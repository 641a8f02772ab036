/*
 * Shows a session's attendees as a list screen: its view model gets the session id from the
 * arguments and the ATTENDEES type, and a tapped row opens the people screen with every listed
 * attendee, starting at the tapped one.
 */
package com.dravono.apps.feature.sessions.details.attendees

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.sessions.details.ProgramPeopleAdapter
import com.dravono.apps.feature.sessions.details.ProgramPeopleState
import com.dravono.apps.feature.sessions.details.ProgramPeopleViewModel
import com.dravono.feature.sessions.R
import com.valsafen.android.internal.cards.PeopleCardType
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.navigation.Navigator
import com.valsafen.android.internal.person.Person
import com.valsafen.android.internal.person.PersonPresentationModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** All the attendees of a session (the people with it in their agenda), opened from its page. */
@AndroidEntryPoint
class ProgramAttendeesFragment : Hilt_ProgramAttendeesFragment<Person, ProgramPeopleState, ProgramPeopleViewModel>() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Each person becomes a presentation model, so the people screen gets the whole list and the
     * index of the tapped one.
     */
    override val adapter = ProgramPeopleAdapter { people, index ->
        startActivity(navigator.peopleIntent(requireContext(), people.map { PersonPresentationModel.from(it) }, index))
    }

    override fun createViewModel(): ProgramPeopleViewModel =
        ViewModelProvider(this)[ProgramPeopleViewModel::class.java].also {
            // requireNotNull throws here when the arguments lack a programId, so the list never
            // loads without a session.
            it.programId = requireNotNull(requireArguments().getString("programId"))
            it.type = PeopleCardType.ATTENDEES
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? f0)?.p(getString(R.string.attendees))
    }
}
