/*
 * Edits a contact's phone numbers, email, company and address, loading them from the shared
 * ContactCommunicator contact and writing them back after the user pauses typing. The factory
 * stores optional previous and next page titles in the arguments, and those titles decide which
 * navigation buttons appear. Every text field or phone input change cancels the pending save and
 * starts a new debounced one, so only the last edit in a burst triggers a write. A save goes
 * through only when both phone inputs report valid numbers.
 */
package com.dravono.apps.feature.people.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravono.apps.core.ui.compose.components.validatabletextfield.ValidaTableTextFieldView
import com.dravono.apps.core.ui.widget.PhoneNumberInputView.PhoneNumberInputContract
import com.dravono.apps.feature.people.databinding.FragmentEditContactBinding
import com.valsafen.android.internal.address.MappedAddress
import com.valsafen.android.internal.editprofile.toAddress
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.contact.ContactCommunicator
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.navigation.NavigationHost
import com.valsafen.android.internal.navigation.NavigationListener
import com.valsafen.android.internal.extensions.nullIfBlank
import com.valsafen.android.internal.viewutils.allChildViews
import com.valsafen.android.internal.viewutils.launchDebounced
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Fragment that edits the contact details section of contact information.
 *
 * Contains the fields mobile phone, work phone, email, company, street, city, state, zip code and country.
 * Supports navigation to previous/next pages in the contact editing flow.
 * All changes are saved automatically after a 1-second idle period in the input view.
 */
@AndroidEntryPoint
class EditContactDetailsFragment : Hilt_EditContactDetailsFragment(), NavigationHost {
    /**
     * Set by the hosting component; while null, navigation button clicks do nothing.
     */
    override var navigationListener: NavigationListener? = null

    @Inject
    lateinit var communicator: ContactCommunicator

    /**
     * The single pending save, if any; each new edit replaces it, so at most one save is waiting
     * at a time.
     */
    private var debounceJob: Job? = null
    private var binding: FragmentEditContactBinding by viewBinding()

    /**
     * One contract shared by both phone inputs; any change in either reschedules the save, using
     * that phone view as the scope of the delay.
     */
    private val phoneNumberContract =
        PhoneNumberInputContract { view ->
            scheduleDebouncedSave(view)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentEditContactBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Titles come from newInstance; a missing title hides its button, e.g. newInstance(null,
        // "Address") hides navPrev with empty text and shows navNext labelled "Address".
        val prevPage = requireArguments().getString(PREV_PAGE_KEY)
        binding.navPrev.buttonText.value = prevPage.orEmpty()
        binding.navPrev.visibility = if (prevPage != null) View.VISIBLE else View.GONE
        binding.navPrev.setOnClickListener { navigationListener?.onPreviousClicked() }

        val nextPage = requireArguments().getString(NEXT_PAGE_KEY)
        binding.navNext.buttonText.value = nextPage.orEmpty()
        binding.navNext.visibility = if (nextPage != null) View.VISIBLE else View.GONE
        binding.navNext.setOnClickListener { navigationListener?.onNextClicked() }

        // The fields are filled before any change listener or phone contract is registered below.
        bindContactFields()

        listOf(binding.mobilePhoneInput, binding.workPhoneInput).forEach {
            it.setPhoneNumberInputViewContract(phoneNumberContract)
        }

        (view as? ViewGroup)?.allChildViews()?.forEach { child ->
            if (child is ValidaTableTextFieldView) {
                // Each ValidaTableTextFieldView found anywhere under the root view gets a listener
                // that restarts the save timer.
                child.afterTextChangedListener = {
                    scheduleDebouncedSave(child)
                }
            }
        }
    }

    /**
     * Colors every ValidaTableTextFieldView under the root, then the two phone inputs through
     * their own applyColoring.
     */
    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)

        (view as? ViewGroup)?.allChildViews()?.forEach { child ->
            if (child is ValidaTableTextFieldView) {
                child.setAppColoring(coloring)
            }
        }

        listOf(binding.mobilePhoneInput, binding.workPhoneInput).forEach {
            it.applyColoring(coloring)
        }
    }

    /**
     * Copies the communicator's current contact into the inputs; when the contact has no address,
     * the five address fields keep whatever text the layout gives them.
     */
    private fun bindContactFields() {
        val contact = communicator.contact
        binding.mobilePhoneInput.setFullNumber(contact.mobileNumber)
        binding.workPhoneInput.setFullNumber(contact.workNumber)
        binding.emailInput.setText(contact.email)
        binding.companyInput.setText(contact.company)

        val address = contact.address
        if (address != null) {
            binding.streetInput.setText(address.street)
            binding.cityInput.setText(address.city)
            binding.stateInput.setText(address.state)
            binding.zipCodeInput.setText(address.zipCode)
            binding.countryInput.setText(address.country)
        }
    }

    /**
     * Checks if both phone number fields contain valid phone numbers.
     */
    private fun hasValidPhoneNumbers(): Boolean = binding.mobilePhoneInput.isNumberValid() && binding.workPhoneInput.isNumberValid()

    /**
     * Persists the current input field values to the shared ContactCommunicator contact model.
     */
    private fun saveContactDetails() {
        // If either number is invalid, the whole save is skipped, so email, company and address
        // edits are not stored either until a later edit leaves both numbers valid.
        if (!hasValidPhoneNumbers()) return

        // copy keeps every contact property not listed here; each input is passed through
        // nullIfBlank, and the address is always rebuilt from the five address inputs.
        val current = communicator.contact
        communicator.contact =
            current.copy(
                mobileNumber = binding.mobilePhoneInput.fullNumberWithPlus.nullIfBlank(),
                workNumber = binding.workPhoneInput.fullNumberWithPlus.nullIfBlank(),
                email = binding.emailInput.getText().nullIfBlank(),
                company = binding.companyInput.getText().nullIfBlank(),
                address =
                    MappedAddress(
                        street = binding.streetInput.getText().nullIfBlank(),
                        city = binding.cityInput.getText().nullIfBlank(),
                        state = binding.stateInput.getText().nullIfBlank(),
                        zipCode = binding.zipCodeInput.getText().nullIfBlank(),
                        country = binding.countryInput.getText().nullIfBlank(),
                    ).toAddress(),
            )
    }

    /**
     * Cancels any previously scheduled save and schedules a new one after [DEBOUNCE_DELAY_MS] ms.
     */
    private fun scheduleDebouncedSave(view: View) {
        // Cancelling first keeps a single timer, e.g. edits at 0 ms and 600 ms drop the first job
        // and the save runs about 1600 ms after the first edit.
        cancelPendingSave()
        debounceJob = view.launchDebounced(delayMs = DEBOUNCE_DELAY_MS) { saveContactDetails() }
    }

    /**
     * Clearing the reference after cancel means a later call has no stale job to cancel.
     */
    private fun cancelPendingSave() {
        debounceJob?.cancel()
        debounceJob = null
    }

    companion object {
        private const val PREV_PAGE_KEY = "prev_page"
        private const val NEXT_PAGE_KEY = "next_page"
        /**
         * Idle time, in milliseconds, between the last edit and the save.
         */
        private const val DEBOUNCE_DELAY_MS = 1000L

        fun newInstance(
            previousPageTitle: String?,
            nextPageTitle: String?,
        ): EditContactDetailsFragment =
            EditContactDetailsFragment().apply {
                // Titles are stored in the arguments, where onViewCreated reads them back with the
                // same keys.
                arguments = createArguments(previousPageTitle, nextPageTitle)
            }

        private fun createArguments(
            previousPageTitle: String?,
            nextPageTitle: String?,
        ): Bundle =
            Bundle().apply {
                // Both titles go through nullIfBlank before they are stored, and onViewCreated
                // shows a button only when its stored title is non-null.
                putString(PREV_PAGE_KEY, previousPageTitle.nullIfBlank())
                putString(NEXT_PAGE_KEY, nextPageTitle.nullIfBlank())
            }
    }
}
