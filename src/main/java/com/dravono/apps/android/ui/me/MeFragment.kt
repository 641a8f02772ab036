/*
 * Builds the Profile tab as a vertical list of header and entry views, redrawn from each
 * MeViewState, and turns entry taps into view-model calls, dialogs, navigation or activities.
 * Dialogs follow two steps: a view-model method runs first, then openDialog reads meDialogState
 * and shows the matching AlertDialog. One-off MeEvents arrive through state2 and are handled in
 * handleEvent, some by calling back into the view model. The profile editor opens with the profile
 * loaded from the person source, or with names from the session when that fails.
 */
package com.dravono.apps.android.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.people.edit.EditProfileActivity
import com.dravono.apps.feature.people.person.editableProfile
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.me.LinkType
import com.valsafen.android.internal.person.PersonProfileSource
import com.valsafen.android.internal.profile.ProfileShare
import com.valsafen.android.internal.screen.MeScreenComponent
import com.valsafen.android.internal.screen.MeScreenComponent.EntryType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The Profile tab: the user's account hub, with the guest variant for a user who is not logged in. */
@AndroidEntryPoint
class MeFragment : Hilt_MeFragment<MeViewState, MeViewModel>() {

    @Inject
    lateinit var accessRepository: AccessRepository
    @Inject
    lateinit var profileSource: PersonProfileSource
    /**
     * Set in onCreateView and used by renderState and componentView, so a render must not run
     * before the view is created.
     */
    private lateinit var items: LinearLayout
    private lateinit var loader: ProgressBar

    override fun createViewModel() = ViewModelProvider(this).get(MeViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_me, container, false).also {
            // The !! fails at once if the layout lacks either id.
            items = it.findViewById<LinearLayout>(R.id.meItems)!!
            loader = it.findViewById<ProgressBar>(R.id.meLoader)!!
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state2.observe(viewLifecycleOwner, ::handleEvent)
        viewModel.dismiss()
    }

    override fun renderState(state: MeViewState) {
        loader.isVisible = state.isLoading
        // All rows are dropped and rebuilt on every state, so nothing from an earlier state
        // remains. items is passed to inflate only for layout params, without attaching.
        items.removeAllViews()
        state.meScreenComponents.forEach { items.addView(componentView(it)) }
    }

    private fun componentView(component: MeScreenComponent): View {
        val inflater = LayoutInflater.from(requireContext())
        return when (component) {
            is MeScreenComponent.Header -> inflater.inflate(R.layout.item_me_header, items, false).apply {
                // A null name shows the loading text instead. Only this signed-in header is
                // clickable, and a tap opens the profile dialog.
                findViewById<TextView>(R.id.meHeaderName)!!.text = component.name ?: getString(R.string.me_loading)
                findViewById<TextView>(R.id.meHeaderEmail)!!.text = component.email.orEmpty()
                setOnClickListener { openDialog(viewModel::openProfileDialog) }
            }
            // The guest header reuses the same layout with fixed texts and no click listener.
            MeScreenComponent.GuestHeader -> inflater.inflate(R.layout.item_me_header, items, false).apply {
                findViewById<TextView>(R.id.meHeaderName)!!.setText(R.string.me_guest)
                findViewById<TextView>(R.id.meHeaderEmail)!!.setText(R.string.me_guest_hint)
            }
            is MeScreenComponent.Entry -> (inflater.inflate(R.layout.item_me_entry, items, false) as TextView).apply {
                setText(component.type.titleRes)
                setOnClickListener { onEntryClicked(component.type) }
            }
        }
    }

    private fun onEntryClicked(type: EntryType) {
        when (type) {
            EntryType.LOGIN -> startActivity(coreUINavigator.z(requireContext(), null, false))
            // With no signed-in user, the tap does nothing.
            EntryType.EDIT_PROFILE -> accessRepository.getSelfUser()?.let { user ->
                // The saved profile, so that the editor shows what was saved; the session's names when it cannot be had.
                viewLifecycleOwner.lifecycleScope.launch {
                    // A failure to load or convert falls back to the session user's names and
                    // primary email. Cancellation is rethrown, so a coroutine cancelled with the
                    // view ends instead of starting the editor.
                    val profile = runCatching { profileSource.load(user.userId, null).editableProfile() }
                        .onFailure { if (it is CancellationException) throw it }.getOrNull()
                        ?: EditableProfile(firstName = user.firstName, lastName = user.lastName, email = user.primaryEmail)
                    // The launch is tied to the view's lifecycle scope, so the editor is not
                    // started once the view is destroyed during the load.
                    startActivity(EditProfileActivity.createIntent(requireContext(), profile, EditProfileActivity.PAGE_FIRST))
                }
            }
            EntryType.SHARE_PROFILE -> viewModel.shareProfile()
            EntryType.SETTINGS -> viewModel.emitOpenSettings()
            EntryType.LANGUAGE -> NavHostFragment.findNavController(this).navigate(R.id.languageDestination)
            EntryType.HELP -> openDialog(viewModel::openHelpDialog)
            EntryType.TERMS -> viewModel.emitOpenTerms()
            EntryType.ABOUT -> viewModel.emitOpenAbout()
            EntryType.LOGOUT -> openDialog(viewModel::openLogoutDialog)
            // Deletion first asks in an inline dialog; deleteAccount runs only from the positive
            // button.
            EntryType.DELETE_ACCOUNT -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.me_delete_account_confirm)
                .setPositiveButton(R.string.me_delete_account) { _, _ -> viewModel.deleteAccount() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /** Asks the view model for a dialog, then shows the one its state names. */
    private fun openDialog(open: () -> Unit) {
        // open runs first because the dialog shown is chosen from meDialogState as it stands after
        // the call.
        open()
        val builder = AlertDialog.Builder(requireContext())
        when (viewModel.state.meDialogState) {
            // Index 0 maps to editing and any other index to sharing, both going back through
            // onEntryClicked.
            MeDialogState.Profile -> builder.setItems(
                arrayOf(getString(R.string.me_edit_profile), getString(R.string.me_share_profile)),
            ) { _, which -> onEntryClicked(if (which == 0) EntryType.EDIT_PROFILE else EntryType.SHARE_PROFILE) }
            // A Help choice goes to onLinkClicked through links, like the terms links.
            MeDialogState.Help -> builder.setTitle(R.string.me_help)
                .links(listOf(LinkType.RESOURCE_CENTER to R.string.resource_center, LinkType.CONTACT_US to R.string.contact_us))
            MeDialogState.Logout -> builder.setMessage(R.string.me_logout_confirm)
                .setPositiveButton(R.string.me_logout) { _, _ -> viewModel.logOut() }
                .setNegativeButton(android.R.string.cancel, null)
        }
        builder.show()
    }

    /**
     * The tapped index is looked up in the same list that produced the labels, so each label stays
     * paired with its link type by position.
     */
    private fun AlertDialog.Builder.links(links: List<Pair<LinkType, Int>>) =
        setItems(links.map { getString(it.second) }.toTypedArray()) { _, which -> viewModel.onLinkClicked(links[which].first) }

    private fun handleEvent(event: MeEvent) {
        // ShowLanguageConfirm asks before changing: the message names the backend's language first
        // and the app's current language second, and setLanguage runs only on OK.
        when (event) {
            is MeEvent.ShowLanguageConfirm -> AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.me_language_confirm, getString(event.language.languageNameRes), event.currentLanguageName))
                .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.setLanguage(event.language) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            // Dismiss is sent straight back to the view model.
            MeEvent.Dismiss -> viewModel.dismiss()
            MeEvent.OpenSettings -> NavHostFragment.findNavController(this).navigate(R.id.settingsDestination)
            // Takes the same two-step dialog path as the Help entry.
            MeEvent.OpenHelp -> openDialog(viewModel::openHelpDialog)
            is MeEvent.Share -> startActivity(ProfileShare.intent(requireContext(), event.params))
            // Shows a chooser of four legal links; a pick goes to onLinkClicked.
            MeEvent.OpenTerms -> AlertDialog.Builder(requireContext()).setTitle(R.string.me_terms).links(
                listOf(
                    LinkType.TERMS_OF_USE to R.string.terms_of_use,
                    LinkType.PRIVACY_POLICY to R.string.privacy_policy,
                    LinkType.COOKIE_POLICY to R.string.cookie_policy,
                    LinkType.LEGAL_NOTICE to R.string.legal_notice,
                ),
            ).show()
            MeEvent.OpenAbout -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.me_about)
                .setMessage(getString(R.string.me_about_text, getString(R.string.app_name)))
                .setPositiveButton(android.R.string.ok, null)
                .show()
            // Recreating the activity rebuilds it and its fragments, so the changed language is
            // applied.
            MeEvent.LanguageChanged -> requireActivity().recreate()
            is MeEvent.OpenLink -> startActivity(WebViewActivity.buildIntent(requireContext(), event.url, event.title))
        }
    }
}
