/*
 * Shows one section of a profile's custom fields in a list and passes every edit on to the
 * injected communicator. The arguments bundle holds the section and the titles of the neighbouring
 * pages, and those titles decide which page buttons appear and what they say. A media field opens
 * the system document picker, and the chosen file comes back as a pending value on that same
 * field. Once the view exists, each profile the communicator emits refreshes the header and
 * replaces the list items for this section.
 */
package com.dravono.apps.feature.people.edit.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.fields.ProfileField as CustomField
import com.valsafen.android.internal.editprofile.ProfileLayout.Section as FieldsSection
import com.valsafen.android.internal.fields.PendingField as MediaCustomField
import com.valsafen.android.internal.fields.FieldValue as MediaFieldValue
import com.valsafen.android.internal.customfieldedit.CustomFieldAdapter as EditCustomFieldsAdapter
import com.valsafen.android.internal.databinding.FragmentEditCustomFieldsBinding
import com.valsafen.android.internal.profile.ProfileCommunicator as EditProfileCommunicator
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.profileedit.FieldHost as EditPage
import com.valsafen.android.internal.profilepages.PageNavigator as EditPageCallbacks
import com.valsafen.android.internal.sb0.MediaFieldMimeTypes
import com.valsafen.android.internal.upload.FileUploadInfoResolver
import dagger.hilt.android.AndroidEntryPoint
import com.valsafen.android.internal.ui.parseHtml as toHtmlSpanned
import javax.inject.Inject
import com.valsafen.android.internal.injection.viewBinding
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.valsafen.android.internal.extensions.nullIfBlank as nullIfEmpty

@AndroidEntryPoint
class EditCustomFieldsFragment : Hilt_EditCustomFieldsFragment(), EditPage, EditCustomFieldsAdapter.Listener {
    companion object {
        private const val KEY_SECTION = "key_section"
        private const val KEY_PREV_PAGE = "prev_page"
        private const val KEY_NEXT_PAGE = "next_page"

        /**
         * Stores the section so the lazy section property can read it back. Both titles pass
         * through nullIfEmpty, and onViewCreated shows a page button only when its stored title is
         * non-null.
         */
        private fun createArguments(section: FieldsSection, previousPageTitle: String?, nextPageTitle: String?) =
            Bundle().also {
                it.putSerializable(KEY_SECTION, section)
                it.putString(KEY_PREV_PAGE, previousPageTitle.nullIfEmpty())
                it.putString(KEY_NEXT_PAGE, nextPageTitle.nullIfEmpty())
            }

        /**
         * Create the fragment through this factory, because both the section property and
         * onViewCreated call requireArguments, which throws when no arguments bundle was set.
         */
        fun newInstance(
            section: FieldsSection,
            previousPageTitle: String?,
            nextPageTitle: String?
        ): EditCustomFieldsFragment =
            EditCustomFieldsFragment().apply {
                arguments = createArguments(section, previousPageTitle, nextPageTitle)
            }
    }

    @Inject lateinit var communicator: EditProfileCommunicator

    @Inject lateinit var fileUploadInfoResolver: FileUploadInfoResolver

    @Inject lateinit var mediaFieldMimeTypesProvider: MediaFieldMimeTypes

    override var pageListener: EditPageCallbacks? = null

    private var binding: FragmentEditCustomFieldsBinding by viewBinding()

    /**
     * This is read on the first profile emission, and the cast throws if the bundle has no section
     * stored under this key.
     */
    private val section: FieldsSection by lazy {
        requireArguments().getSerializable(KEY_SECTION) as FieldsSection
    }

    /**
     * The adapter is created once, with this fragment as its listener. It outlives view
     * recreation, and onViewCreated attaches it to each new list.
     */
    private val adapter = EditCustomFieldsAdapter(this)

    // Media field waiting for the result of the document picker
    private var pendingField: MediaCustomField? = null

    /**
     * Registration happens as a field initializer because the Activity Result API requires callers
     * to register before the fragment is created.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            onFileSelected(it)
        }

    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        adapter.applyColoring(coloring)
    }

    /**
     * The field is stored before the picker opens, so that onFileSelected knows which field the
     * returned document belongs to.
     */
    override fun onPendingFieldRequested(field: MediaCustomField) {
        pendingField = field
        filePickerLauncher.launch(mediaFieldMimeTypesProvider.mimeTypes().toTypedArray())
    }

    override fun onFieldUpdated(field: CustomField) {
        communicator.updateField(field)
    }

    /**
     * pendingField is cleared before any early return, so a cancelled pick (null uri) or a file
     * that cannot be resolved does not leave an old field waiting for the next result. A result
     * that arrives with no pending field is ignored.
     */
    private fun onFileSelected(uri: Uri?) {
        val pendingField = pendingField ?: return

        this.pendingField = null

        if (uri == null) {
            return
        }

        val fileInfo = fileUploadInfoResolver.resolve(uri) ?: return

        // Both cases keep the uri string and mark the value as pending. Images become a Url value,
        // and any other file becomes a Named value that also carries its resolved name.
        val value =
            when {
                fileInfo.isImage -> {
                    MediaFieldValue.Url(uri.toString(), isPending = true)
                }

                else -> {
                    MediaFieldValue.Named(uri.toString(), fileInfo.name, isPending = true)
                }
            }

        // copy keeps every other property of the field and replaces only its value.
        communicator.updateField(pendingField.copy(value = value))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentEditCustomFieldsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            fieldList.adapter = adapter
            fieldList.layoutManager = LinearLayoutManager(view.context)
        }

        // When no next title is stored, the button is set to GONE, so the last page shows no
        // forward button. The previous button below follows the same rule.
        val next = requireArguments().getString(KEY_NEXT_PAGE)

        binding.nextPageButton.buttonText.value = next.orEmpty()
        binding.nextPageButton.visibility = if (next != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.nextPageButton.setOnClickListener { pageListener?.nextPage() }

        val prev = requireArguments().getString(KEY_PREV_PAGE)

        binding.prevPageButton.buttonText.value = prev.orEmpty()
        binding.prevPageButton.visibility = if (prev != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.prevPageButton.setOnClickListener { pageListener?.previousPage() }

        // The subscription goes through addDisposable, and each profile it emits rebuilds both the
        // header and the list.
        addDisposable(communicator.profileUpdates().subscribeBy(onNext = ::updateProfile))
    }

    private fun updateProfile(profile: EditableProfile) {
        // A missing layout, or a layout without this section, gives an empty list, which clears
        // the adapter.
        val fields =
            profile.layout
                ?.fieldsBySection
                ?.get(section)
                ?: emptyList()

        // The name is HTML-encoded before it is wrapped in bold tags and parsed, so markup in a
        // name shows as text: "A<b" becomes "A&lt;b". A null name gives an empty bold tag.
        val firstName = profile.firstName?.let { TextUtils.htmlEncode(it) }

        binding.headerText.text =
            getString(
                R.string.edit_custom_fields_title,
                "<b>${firstName.orEmpty()}</b>"
            ).toHtmlSpanned()

        adapter.setItems(fields)
    }
}
