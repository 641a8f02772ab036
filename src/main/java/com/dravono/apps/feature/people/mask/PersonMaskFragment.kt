/*
 * Shows a choice between the user's own profile and their event profile, and keeps that choice in
 * step with the app-wide mask. The view model gets both profiles from the navigation arguments in
 * onCreate, before any view exists. Once the view is made, every mask from
 * MaskedPersonCommunicator reaches the view model on the main thread, and a tap publishes the mask
 * the view model builds for that choice. renderState then writes both labels and checks the button
 * for the active persona, so the radio group follows published masks rather than its own taps.
 */
package com.dravono.apps.feature.people.mask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.people.MaskedPersonCommunicator
import com.valsafen.android.internal.personmask.PersonMaskCommunicator
import com.valsafen.android.internal.personmask.PersonMaskHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Lets the user choose the persona others see at an event: their own profile or their event
 * profile. The choice is published app-wide as the active mask (the profile tab's badge shows
 * while the event profile is active).
 */
@dagger.hilt.android.AndroidEntryPoint
class PersonMaskFragment : Hilt_PersonMaskFragment<PersonMaskHolder, PersonMaskCommunicator>() {

    @javax.inject.Inject
    lateinit var maskedPersonCommunicator: MaskedPersonCommunicator

    /**
     * Read lazily, on first use in onCreate; requireArguments throws when the fragment was created
     * without arguments.
     */
    private val args by lazy { PersonMaskFragmentArgs.fromBundle(requireArguments()) }

    override fun createViewModel(): PersonMaskCommunicator =
        ViewModelProvider(this).get(PersonMaskCommunicator::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(args.userProfile, args.eventProfile)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_person_mask, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maskedPersonCommunicator.maskChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewModel::onMaskChanged)
            .bindToDestroyView()
        // Clicks only: renderState checks the active persona too, and RadioGroup reports each
        // programmatic check (and the unchecked button) as a change.
        view.requireViewById<RadioButton>(R.id.person_mask_own_profile).setOnClickListener {
            // False asks for the own-profile mask and true for the event profile, matching how
            // renderState reads showsEventProfile.
            maskedPersonCommunicator.publishMask(viewModel.maskFor(false))
        }
        view.requireViewById<RadioButton>(R.id.person_mask_event_profile).setOnClickListener {
            maskedPersonCommunicator.publishMask(viewModel.maskFor(true))
        }
    }

    override fun renderState(state: PersonMaskHolder) {
        // A state that arrives with no view, before onCreateView or after the view is gone, is
        // dropped.
        val root = view ?: return
        root.requireViewById<RadioButton>(R.id.person_mask_own_profile).text =
            getString(R.string.person_mask_own_profile, state.userProfile.displayName())
        root.requireViewById<RadioButton>(R.id.person_mask_event_profile).text =
            getString(R.string.person_mask_event_profile, state.eventProfile.displayName())
        val checked = if (state.showsEventProfile) R.id.person_mask_event_profile else R.id.person_mask_own_profile
        val group = root.requireViewById<RadioGroup>(R.id.person_mask_choice)
        // Checking only on a mismatch avoids a redundant check call; for example, with the own
        // profile checked and showsEventProfile true, the event button is checked, which unchecks
        // the other.
        if (group.checkedRadioButtonId != checked) group.check(checked)
    }

    /**
     * A null mask gives an empty label, and null parts are dropped, so firstName Jo with no
     * lastName gives Jo rather than Jo followed by a space.
     */
    private fun ProfileMask?.displayName(): String =
        listOfNotNull(this?.firstName, this?.lastName).joinToString(" ")
}
