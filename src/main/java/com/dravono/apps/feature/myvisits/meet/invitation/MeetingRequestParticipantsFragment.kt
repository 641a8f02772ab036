/*
 * Shows a meeting request in Compose: a title, the names of the people it is with, and a slot
 * picker driven by SelectSlotViewModel. The view model's state is copied into a Compose state for
 * the picker to draw. When the view model emits OpenSelectPlaceScreen, the fragment asks for a
 * place if the slot has any, then sends the request through the slots repository from the app's
 * component. A toast shows the outcome, and on success the screen is left as the arguments say.
 */
package com.dravono.apps.feature.myvisits.meet.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.common.createViewModelFactory
import com.dravono.apps.core.ui.utils.MeetingRequestSuccessNavigation
import com.dravono.apps.feature.myvisits.R
import com.dravono.apps.feature.myvisits.meet.Place
import com.dravono.apps.feature.myvisits.meet.Slot
import com.dravono.apps.feature.myvisits.meet.slotpicker.SelectSlotViewModel
import com.dravono.apps.feature.myvisits.meet.slotpicker.SlotPicker
import com.dravono.apps.feature.myvisits.meet.slotpicker.SlotPickerScreen
import com.valsafen.android.internal.fb0.h
import com.valsafen.android.internal.fb0.j
import com.valsafen.android.internal.q30.d2
import com.valsafen.android.internal.q30.e2
import com.valsafen.android.internal.theme.AppTheme
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * A meeting request: whom it is with, the slot picker to pick a free slot of the event in, then the
 * place to meet at; the request is then sent, and the screen left as [MeetingRequestParticipantsFragmentArgs]
 * says.
 */
class MeetingRequestParticipantsFragment : Fragment() {

    private val args by lazy { MeetingRequestParticipantsFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Looked up from the application every time it is read, so it needs an attached context.
     */
    private val entryPoint: SlotPickerEntryPoint
        get() = EntryPointAccessors.fromApplication(requireContext().applicationContext, SlotPickerEntryPoint::class.java)

    private val viewModel by lazy {
        // The factory runs only when the provider has no view model for this fragment yet, so the
        // event ID, target and preselected slot come from the first creation.
        ViewModelProvider(this, createViewModelFactory {
            val now = ZonedDateTime.now()
            entryPoint.selectSlotViewModelFactory().create(h(args.params.eventId, now, now, args.params.target, args.params.slot))
        })[SelectSlotViewModel::class.java]
    }

    /**
     * Stays null until the first state arrives, so the slot picker is not composed before then.
     */
    private val state = mutableStateOf<j?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                        Text(args.params.title ?: stringResource(R.string.meeting_request_title), style = MaterialTheme.typography.titleLarge)
                        // Name parts that are null are dropped and people are joined with ", ", so
                        // a person with only a first name shows just that name.
                        Text(args.params.target.people.joinToString { listOfNotNull(it.firstName, it.lastName).joinToString(" ") })
                        state.value?.let {
                            SlotPicker(it, viewModel::onMonthChanged, viewModel::onDateChanged, viewModel::onSlotSelected)
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again for a new view; initialize runs only after both are in place.
        viewModel.stateHolder.v(viewLifecycleOwner) { state.value = it }
        viewModel.slotEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SlotPickerScreen.OpenSelectPlaceScreen -> selectPlace(event.slot)
            }
        }
        viewModel.initialize()
    }

    /** Asks where to meet when the slot offers places, then sends the request. */
    private fun selectPlace(slot: Slot) {
        // With no places there is nothing to choose, so the request is sent with no place and no
        // dialog is shown.
        if (slot.places.isEmpty()) {
            send(slot, null)
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.meeting_request_place)
            .setItems(slot.places.map { it.name }.toTypedArray()) { _, which -> send(slot, slot.places[which]) }
            .show()
    }

    private fun send(slot: Slot, place: Place?) {
        val target = args.params.target
        val filter = d2(listOfNotNull(target.exhibitorId), target.people.map { it.personId })
        val repository = entryPoint.slotsRepository()
        // The coroutine is bound to the view's lifecycle and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any throwable from requestMeeting counts as a failure, and the returned value is not
            // used.
            val sent = runCatching { repository.requestMeeting(slot, filter, place) }.isSuccess
            // If the fragment is detached by the time the call returns, it shows no toast and does
            // not navigate.
            val context = context ?: return@launch
            Toast.makeText(context, if (sent) R.string.meeting_request_sent else R.string.meeting_request_failed, Toast.LENGTH_SHORT).show()
            if (!sent) return@launch
            // Only a successful request leaves the screen; after a failure the slot picker stays
            // open.
            when (args.successNavigation) {
                MeetingRequestSuccessNavigation.FINISH_ACTIVITY -> requireActivity().finish()
                MeetingRequestSuccessNavigation.POP_BACK_UNTIL_SELECT_PARTICIPANTS_INCLUSIVE -> findNavController().popBackStack()
            }
        }
    }

    /** What the screen takes from the app's component. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SlotPickerEntryPoint {
        fun selectSlotViewModelFactory(): SelectSlotViewModel.Factory

        fun slotsRepository(): e2
    }
}
