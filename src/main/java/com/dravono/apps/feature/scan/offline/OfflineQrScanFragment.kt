/*
 * Shows a bottom-sheet dialog whose Compose content offers two actions for an offline scan whose
 * id comes from the fragment arguments. One action opens the offline scans screen and the other
 * navigates elsewhere. If the sheet goes away by other means after its view was created, the
 * parent fragment is told through EventListener. An observer built from the synchronization guard
 * is attached to the fragment lifecycle in onCreate.
 */
package com.dravono.apps.feature.scan.offline

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravono.apps.feature.scan.offline.details.OfflineScansActivity
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.scan.j
import com.valsafen.android.internal.pc0.f
import com.valsafen.android.internal.u00.e

@com.valsafen.android.internal.xk0.b
class OfflineQrScanFragment : Hilt_OfflineQrScanFragment() {

    @com.valsafen.android.internal.tr0.a
    lateinit var appColoringManager: com.valsafen.android.internal.b50.b

    @com.valsafen.android.internal.tr0.a
    lateinit var offlineScansSynchronizationGuard: com.valsafen.android.internal.z10.a

    /**
     * Read lazily, so the argument is looked up only when the first button is pressed;
     * requireArguments() throws if no arguments bundle was set.
     */
    private val offlineScanId by lazy {
        requireArguments().e(OFFLINE_SCAN_ID_ARG)
    }
    private var binding: f by b()

    // Whether the parent fragment is notified when this sheet is destroyed.
    private var shouldNotifyOnDestroy = false

    interface EventListener {
        fun onOfflineScanDismissed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        binding = f.d(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(com.valsafen.android.internal.rc0.e(offlineScansSynchronizationGuard))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onDestroy() {
        // The flag is true only if a view was created and neither button ran; the parent must
        // implement EventListener, or the cast throws ClassCastException.
        if (shouldNotifyOnDestroy) {
            (requireParentFragment() as EventListener)
                .onOfflineScanDismissed()
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog is shown, so the view with that id can be found in its window;
        // each step may be null, hence the safe calls.
        dialog?.window?.findViewById<View>(com.valsafen.android.internal.kc0.a.j.h4)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here, not in onCreate, so a fragment destroyed before it has a view does not notify
        // the parent.
        shouldNotifyOnDestroy = true
        binding.b.setContent {
            com.valsafen.android.internal.q50.b(
                coloringManager = appColoringManager,
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    com.valsafen.android.internal.rc0.a(
                        ::onOpenToQualifyClick,
                        ::onSeeMyPendingScansClick
                    )
                }
            }
        }
    }

    private fun onOpenToQualifyClick() {
        dismiss()
        // Cleared so that the onDestroy following this dismissal skips the parent callback,
        // because the user is moving to another screen.
        shouldNotifyOnDestroy = false
        startActivity(OfflineScansActivity.createIntent(requireContext(), offlineScanId))
    }

    private fun onSeeMyPendingScansClick() {
        dismiss()
        shouldNotifyOnDestroy = false
        NavHostFragment.findNavController(this)
            .navigate(j.c())
    }

    companion object {
        private const val OFFLINE_SCAN_ID_ARG = "offline_scan_id"
        /**
         * Builds the only arguments bundle shown for this fragment, holding the id that
         * offlineScanId reads later.
         */
        fun newInstance(offlineScanId: Long): OfflineQrScanFragment {
            val fragment = OfflineQrScanFragment()
            fragment.arguments = createArguments(offlineScanId)
            return fragment
        }

        private fun createArguments(offlineScanId: Long): Bundle {
            return Bundle().apply {
                putLong(OFFLINE_SCAN_ID_ARG, offlineScanId)
            }
        }
    }
}
