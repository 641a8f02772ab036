/*
 * A bottom-sheet dialog that loads a badge template for one event view and lets the user download
 * it as a PDF. onCreateView renders the sheet from the view model's uiState, and onViewCreated
 * starts loading and listens for one-off events. A download tap goes to the view model, whose
 * PdfReady event stores pdfUrl and starts the export. Below Android 10 the storage permission is
 * requested first, and the permission callback reads the stored pdfUrl. Arguments must come from
 * newInstance, since the lazy properties require all three keys.
 */
package com.dravono.apps.feature.community.badge.template

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.community.badge.template.badgeuimodel.ExportTemplateBadgeEvent
import com.dravono.apps.feature.people.R as PeopleR
import com.valsafen.android.internal.bundle.requireString
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.config.EventConfigProvider
import com.valsafen.android.internal.content.ExportTemplateBadgeBottomSheetContent
import com.valsafen.android.internal.download.DownloadManager2
import com.valsafen.android.internal.extensions.shouldShowPermissionRationale
import com.valsafen.android.internal.extensions.showToast
import com.valsafen.android.internal.message.MessagePresenter
import com.valsafen.android.internal.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExportTemplateBadgeDialogFragment : Hilt_ExportTemplateBadgeDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ExportTemplateViewModel.Factory

    private var pdfUrl: String? = null

    /**
     * Built lazily on first access, from onCreateView or onViewCreated, which is after injection
     * and after the arguments are set. The saved-state factory ignores its key and handle and
     * delegates to the injected factory with eventId and viewId taken from the arguments.
     */
    private val exportTemplateBadgeViewModel: ExportTemplateViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@ExportTemplateBadgeDialogFragment, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                val viewModel = viewModelFactory.create(ExportTemplateViewModel.Params(eventId, viewId))
                // Unchecked cast; it holds only while this provider is asked solely for
                // ExportTemplateViewModel.
                return viewModel as T
            }
        }

        // ViewModelProvider keeps the instance per fragment, so the factory runs only when no view
        // model exists yet; later accesses and recreated views reuse it.
        ViewModelProvider(this, factory)[ExportTemplateViewModel::class.java]
    }

    @Inject
    lateinit var appColoringManager: com.valsafen.android.internal.b50.b

    @Inject
    lateinit var downloadManager: DownloadManager2

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments bundle,
     * which happens when it is constructed without newInstance.
     */
    private val viewLabel: String by lazy {
        requireArguments().requireString(VIEW_LABEL_KEY)
    }

    private val viewId: String by lazy {
        requireArguments().requireString(VIEW_ID_KEY)
    }

    private val eventId: String by lazy {
        requireArguments().requireString(EVENT_ID_KEY)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted ->
        onPermissionResult(permissionGranted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, so a recreated view asks the retained view model to load
        // again.
        exportTemplateBadgeViewModel.loadBadgeTemplate()
        // Observing with viewLifecycleOwner stops event delivery once the view is destroyed, so
        // handleEvents never runs without a view.
        exportTemplateBadgeViewModel.events.observe(viewLifecycleOwner) {
            handleEvents(it)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ProgramCardContainer(this, requireContext(), appColoringManager) {
            val state = exportTemplateBadgeViewModel.uiState.collectAsState()
            // With partial expansion skipped, the sheet opens straight to fully expanded.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // Swiping the sheet away or tapping outside it dismisses the whole dialog, the same as
            // onClose.
            ModalBottomSheet(
                onDismissRequest = ::dismissDialog,
                sheetState = sheetState,
                containerColor = AppTheme.colors.background,
                tonalElevation = 0.dp,
                dragHandle = {},
            ) {
                ExportTemplateBadgeBottomSheetContent(viewLabel, state.value, onClose = ::dismissDialog, onDownload = ::onDownloadBadgeClicked, onRetry = ::onRetryClicked)
            }
        }
    }

    private fun onDownloadBadgeClicked() {
        exportTemplateBadgeViewModel.downloadBadge()
    }

    private fun onRetryClicked() {
        exportTemplateBadgeViewModel.retry()
    }

    private fun exportBadge() {
        // Writing to shared storage before API 29 (Q) needs WRITE_EXTERNAL_STORAGE, so the
        // download waits for the permission result there. From Q on it starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission()
        } else {
            startDownload()
        }
    }

    private fun requestStoragePermission() {
        permissionLauncher.launch(WRITE_STORAGE_PERMISSION)
    }

    private fun startDownload() {
        // A null pdfUrl makes this a no-op, for example when no PdfReady event has arrived yet.
        // The view label is passed as the download's name.
        pdfUrl?.let { url ->
            downloadManager.download(url, viewLabel, "export")
        }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun handleEvents(event: ExportTemplateBadgeEvent) {
        when (event) {
            is ExportTemplateBadgeEvent.PdfReady -> onPdfReady(event.pdfUrl)
            is ExportTemplateBadgeEvent.ShowError -> requireContext().showToast(event.message, Toast.LENGTH_LONG)
        }
    }

    private fun onPermissionResult(permissionGranted: Boolean) {
        if (permissionGranted) {
            startDownload()
        } else {
            // A denial shows the rationale only when the system says one should be shown. After a
            // permanent denial nothing is shown and no download starts.
            if (requireActivity().shouldShowPermissionRationale(WRITE_STORAGE_PERMISSION)) {
                MessagePresenter().show(this, PeopleR.string.storage_permission_rationale)
            }
        }
    }

    private fun onPdfReady(pdfUrl: String) {
        // Stored before exportBadge because on older devices the download starts later, from the
        // permission callback, which reads this field.
        this.pdfUrl = pdfUrl
        exportBadge()
    }

    companion object FragmentFactory2 {

        private const val VIEW_LABEL_KEY = "KEY_VIEW_LABEL"
        private const val VIEW_ID_KEY = "KEY_VIEW_ID"
        private const val EVENT_ID_KEY = "KEY_EVENT_ID"
        private const val WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

        /**
         * Bundles the three strings under the private keys that the lazy properties read back;
         * these are the only code paths that write those keys.
         */
        fun newInstance(
            viewLabel: String,
            viewId: String,
            eventId: String
        ): ExportTemplateBadgeDialogFragment {
            return ExportTemplateBadgeDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(VIEW_LABEL_KEY, viewLabel)
                    putString(VIEW_ID_KEY, viewId)
                    putString(EVENT_ID_KEY, eventId)
                }
            }
        }
    }
}
