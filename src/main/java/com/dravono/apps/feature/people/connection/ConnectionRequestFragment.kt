/*
 * Shows the connection status between the user and one person, and offers the actions that status
 * allows. createViewModel builds the view model from the parsed arguments. onViewCreated wires the
 * send, accept and decline buttons to it and asks for the status once. renderState then turns each
 * posted state into the status text and sets which controls are visible and enabled.
 */
package com.dravono.apps.feature.people.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.Person
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Sends a connection request with a message, or answers one received from the person. */
@AndroidEntryPoint
class ConnectionRequestFragment : Hilt_ConnectionRequestFragment<ConnectionRequestState, ConnectionRequestViewModel>() {

    @Inject
    lateinit var connectionRequestViewModelFactory: ConnectionRequestViewModel.Factory

    /**
     * Parsed on first use, so the arguments must be set before createViewModel or renderState
     * runs.
     */
    private val args by lazy { ConnectionRequestArgs.fromBundle(requireArguments()) }

    override fun createViewModel(): ConnectionRequestViewModel {
        // The request goes to the user: a person handed in without one is the user named by the arguments.
        val person = args.person?.copy(personId = args.userId) ?: Person(args.userId, args.userName, "", null)
        // ViewModelProvider calls this factory only when no view model is stored for this fragment
        // yet; a stored one is returned as it is, with the person it was made with.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                connectionRequestViewModelFactory.create(person, args.personContext) as T
        }
        return ViewModelProvider(this, factory)[ConnectionRequestViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_connection_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = view.requireViewById<EditText>(R.id.connectionMessage)
        view.requireViewById<Button>(R.id.connectionSend).setOnClickListener { viewModel.sendRequest(message.text.toString()) }
        view.requireViewById<Button>(R.id.connectionAccept).setOnClickListener { viewModel.accept() }
        view.requireViewById<Button>(R.id.connectionDecline).setOnClickListener { viewModel.decline() }
        // The status is asked for only on the first creation of the view, not when the view is
        // restored from saved state.
        if (savedInstanceState == null) viewModel.load()
    }

    override fun renderState(state: ConnectionRequestState) {
        // A state posted while no view exists is dropped.
        val view = view ?: return
        // A null status (still loading), NONE, or any value not listed here shows empty text.
        view.requireViewById<TextView>(R.id.connectionStatus).text = when (state.status) {
            "SENT" -> getString(R.string.connection_request_sent, args.userName)
            "RECEIVED" -> getString(R.string.connection_request_received, args.userName)
            "CONNECTED" -> getString(R.string.connection_request_connected, args.userName)
            "DECLINED" -> getString(R.string.connection_request_declined)
            else -> ""
        }
        // A request is sent only between people with none yet; a received one is answered.
        val canSend = state.status == "NONE"
        view.requireViewById<View>(R.id.connectionMessage).isVisible = canSend
        // While a call runs, isSending disables the buttons so a request or answer is not sent
        // twice; for example, RECEIVED with isSending true shows accept and decline, but disabled.
        view.requireViewById<Button>(R.id.connectionSend).apply { isVisible = canSend; isEnabled = !state.isSending }
        listOf(R.id.connectionAccept, R.id.connectionDecline).forEach {
            view.requireViewById<Button>(it).apply { isVisible = state.status == "RECEIVED"; isEnabled = !state.isSending }
        }
    }
}
