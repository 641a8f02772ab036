/*
 * Edits a profile's bio text and its custom fields as one page of a paged profile editor. Typing
 * in the bio box is debounced and saved through the communicator, and each profile update the
 * communicator emits refills the text box and the field list. Fields edited in the adapter go
 * straight to the communicator, while a field that needs a file is parked in pendingField until
 * the document picker returns. The prev and next buttons take their titles from arguments set by
 * newInstance and forward taps to pageListener.
 */
package com.dravono.apps.feature.people.edit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.core.ExceptionHandler
import com.valsafen.android.internal.core.R as CoreR
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter as FieldAdapter
import com.valsafen.android.internal.customfieldedit.TagLimitFilter
import com.valsafen.android.internal.databinding.FragmentEditBioBinding
import com.valsafen.android.internal.fields.FieldValue
import com.valsafen.android.internal.fields.PendingField
import com.valsafen.android.internal.fields.ProfileField
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.profile.ProfileCommunicator
import com.valsafen.android.internal.profileedit.FieldHost
import com.valsafen.android.internal.sb0.MediaFieldMimeTypes
import com.valsafen.android.internal.profilepages.PageNavigator
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.valsafen.android.internal.extensions.nullIfBlank
import com.valsafen.android.internal.ui.applyColoring
import com.valsafen.android.internal.ui.onTextChangedDebounced
import com.valsafen.android.internal.ui.parseHtml
import com.valsafen.android.internal.ui.resolveColorAttr
import com.valsafen.android.internal.upload.FileUploadInfoResolver
import com.valsafen.android.internal.injection.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class EditBioFragment : Hilt_EditBioFragment(), FieldHost, FieldAdapter.Listener {
    @Inject
    lateinit var communicator: ProfileCommunicator
    @Inject
    lateinit var exceptionHandler: ExceptionHandler
    @Inject
    lateinit var fileUploadInfoResolver: FileUploadInfoResolver
    @Inject
    lateinit var mediaFieldMimeTypesProvider: MediaFieldMimeTypes

    /**
     * Set by the host, and while it is null the page buttons do nothing when tapped.
     */
    override var pageListener: PageNavigator? = null

    /**
     * Read lazily from the arguments, and newInstance stores blank titles as null, so null here
     * hides the matching button.
     */
    private val prevPageTitle by lazy { requireArguments().getString(PREV_PAGE_KEY) }
    private val nextPageTitle by lazy { requireArguments().getString(NEXT_PAGE_KEY) }
    private val bindingDelegate = viewBinding<FragmentEditBioBinding>()
    private var binding by bindingDelegate

    /**
     * Holds the field that asked for a file from picker launch until its result. It is not saved
     * in instance state, so a result delivered to a recreated fragment is ignored.
     */
    private var pendingField: PendingField? = null

    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            val field = pendingField ?: return@registerForActivityResult
            // Cleared before any early return, so a cancelled or unreadable pick cannot be applied
            // to this field later.
            pendingField = null

            // OpenDocument yields null when the user backs out without choosing a file.
            if (uri == null) return@registerForActivityResult

            val fileInfo = fileUploadInfoResolver.resolve(uri)
            if (fileInfo == null) return@registerForActivityResult

            // Files without a name become a Url value and named files become a Named value
            // carrying that name; both hold the content URI string and isPending = true.
            val request =
                if (fileInfo.isUnnamed()) {
                    field.copy(value = FieldValue.Url(url = uri.toString(), isPending = true))
                } else {
                    field.copy(value = FieldValue.Named(
                        url = uri.toString(),
                        name = fileInfo.name,
                        isPending = true
                    ))
                }

            communicator.updateField(request)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached here because the fragment manager adds it to the container.
        val inflatedBinding = FragmentEditBioBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextPageButton.buttonText.value = nextPageTitle.orEmpty()
        binding.nextPageButton.isVisible = nextPageTitle != null
        binding.nextPageButton.setOnClickListener { pageListener?.nextPage() }

        binding.prevPageButton.buttonText.value = prevPageTitle.orEmpty()
        binding.prevPageButton.isGone = prevPageTitle == null
        binding.prevPageButton.setOnClickListener { pageListener?.previousPage() }

        // The length filter is installed before the text listeners, and the counter shows an
        // initial value.
        setupAboutMeFilter()
        binding.aboutMeEditText.onTextChangedDebounced { updateLimitLabel() }
        addDisposable(communicator.profileUpdates().subscribeBy(onNext = ::updateProfile))

        // Saves only after 500 ms without further edits, so a burst of typing produces one save.
        binding.aboutMeEditText.onTextChangedDebounced(UPDATE_DELAY_MS) { saveBio(it.toString()) }

        // The adapter is a property created once with the fragment, so it outlives recreated views
        // and keeps its items.
        binding.fieldsRecycler.adapter = adapter
        binding.fieldsRecycler.layoutManager = LinearLayoutManager(context)
    }

    private fun setupAboutMeFilter() {
        val filter =
            TagLimitFilter(
                MAX_BIO_LENGTH,
                requireContext().resolveColorAttr(CoreR.attr.characterLimitColor),
                binding.aboutMeEditText,
                binding.inputLabel,
                binding.aboutMeLimitLabel,
            )
        // Replaces any existing input filters, leaving the 5000-character limit as the only one.
        binding.aboutMeEditText.filters = arrayOf(filter)
        updateLimitLabel()
    }

    private fun updateLimitLabel() {
        // Shows the current length against the maximum; a 120-character bio renders the counter
        // with "120" and "5000".
        binding.aboutMeLimitLabel.text =
            requireContext().getString(
                CoreR.string.character_limit_counter,
                binding.aboutMeEditText.text.length.toString(),
                MAX_BIO_LENGTH.toString(),
            )
    }

    private val adapter = FieldAdapter(this)

    private fun updateProfile(profile: EditableProfile) {
        // Both sides are normalised with nullIfBlank, so an empty box and a null bio count as
        // equal and setText, which would reset the cursor and fire the save listener again, is
        // skipped.
        if (profile.bio != binding.aboutMeEditText.text.toString().nullIfBlank()) {
            binding.aboutMeEditText.setText(profile.bio)
        }
        // Only the group keyed by null is listed; with no layout or no such group the list is
        // empty.
        val fields = profile.layout?.groups?.get(null) ?: emptyList()

        adapter.setItems(fields)

        binding.infoLabel.text =
            getString(
                R.string.edit_bio_fields_info,
                """<b>${profile.layout?.header?.title.orEmpty()}</b>""",
            ).parseHtml()

        // The fields title, info label and list are hidden together when there are no fields.
        listOf(binding.fieldsTitle, binding.infoLabel, binding.fieldsRecycler).forEach { view ->
            view.isVisible = fields.isNotEmpty()
        }
    }

    private fun saveBio(updatedValue: String) {
        // Change has not been made
        if (communicator.currentProfile().bio == updatedValue) return
        val editableProfile =
            communicator.currentProfile().copy(bio = updatedValue.nullIfBlank())

        communicator.saveProfile(editableProfile)
    }

    override fun onFieldUpdated(field: ProfileField) {
        communicator.updateField(field)
    }

    override fun onPendingFieldRequested(field: PendingField) {
        // Stored before launching so the picker callback knows which field to fill.
        pendingField = field
        filePickerLauncher.launch(
            mediaFieldMimeTypesProvider.mimeTypes().toTypedArray()
        )
    }

    /**
     * Coloring reaches the base class first, then the bio box and the field rows.
     */
    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        binding.aboutMeEditText.applyColoring(coloring)
        adapter.applyColoring(coloring)
    }

    companion object {

        private const val UPDATE_DELAY_MS = 500L
        private const val PREV_PAGE_KEY = "prev_page"
        private const val NEXT_PAGE_KEY = "next_page"
        /**
         * Shared by the input filter and the counter label, so both report the same limit.
         */
        private const val MAX_BIO_LENGTH = 5000

        fun newInstance(
            prevPageTitle: String?,
            nextPageTitle: String?,
        ): EditBioFragment {
            val args =
                Bundle().apply {
                    // Blank titles become null, which hides the matching button.
                    putString(PREV_PAGE_KEY, prevPageTitle.nullIfBlank())
                    putString(NEXT_PAGE_KEY, nextPageTitle.nullIfBlank())
                }
            return EditBioFragment().apply { arguments = args }
        }
    }
}
