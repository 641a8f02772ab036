/*
 * Shows a full-screen Compose dialog that explains one permission and lets the user allow or
 * cancel it. A caller builds the fragment through create, which stores the permission type in the
 * arguments and the two callbacks in companion fields. When the view is built, the stored type is
 * read back lazily and turned into the data shown on screen. The button handlers then dismiss the
 * dialog and call one of the companion callbacks.
 */
package com.dravono.apps.core.ui.permissionrequest

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.valsafen.android.internal.a70.c
import com.valsafen.android.internal.a70.e
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.composesingletons.b
import com.valsafen.android.internal.u00.requireParcelable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Full-screen dialog explaining a permission. Allowing dismisses the dialog and requests the
 * permission; cancelling dismisses it and notifies the dismiss listener.
 */
@AndroidEntryPoint
class PermissionInfoDialogFragment : Hilt_PermissionInfoDialogFragment() {

    @Inject
    lateinit var permissionDataConverter: com.valsafen.android.internal.b70.a

    /**
     * Read on first use from the arguments set by create; requireArguments throws if the fragment
     * has no arguments.
     */
    private val permissionType: e by lazy {
        requireArguments().requireParcelable(permissionTypeKey)
    }

    /**
     * Starts as null until the first onColoringChanged call; it is a Compose state, so the new
     * value reaches readers during recomposition.
     */
    private val coloring = mutableStateOf<com.valsafen.android.internal.b50.a?>(null)

    override fun onColoringChanged(coloring: com.valsafen.android.internal.b50.a) {
        super.onColoringChanged(coloring)
        this.coloring.value = coloring
    }

    companion object {
        private const val permissionTypeKey = "KEY_PERMISSION_TYPE"

        // Shared by all instances; replaced on every call to create.
        private var onRequestSinglePermission: (String) -> Unit = {}
        private var onDismissDialogListener: () -> Unit = {}

        fun create(
            permissionType: e,
            onRequestSinglePermission: (String) -> Unit = {},
            onDismissDialogListener: () -> Unit = {}
        ): PermissionInfoDialogFragment {
            return PermissionInfoDialogFragment().apply {
                arguments = buildArguments(permissionType)
                PermissionInfoDialogFragment.onRequestSinglePermission = onRequestSinglePermission
                PermissionInfoDialogFragment.onDismissDialogListener = onDismissDialogListener
            }
        }

        private fun buildArguments(permissionType: e): Bundle {
            return Bundle().apply {
                putParcelable(permissionTypeKey, permissionType)
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestNotificationPermission() {
        // Only the POST_NOTIFICATION type leads to a request; for any other type, Allow just
        // dismisses the dialog.
        when (permissionType) {
            e.POST_NOTIFICATION -> onRequestSinglePermission(Manifest.permission.POST_NOTIFICATIONS)
            else -> null
        }
    }

    override fun onCreateViewForDialog(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Computed once per view creation, outside setContent, so recomposition does not
            // repeat the conversion.
            val permissionData = permissionDataConverter.a(permissionType)
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // window, so the content is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle))
            setContent {
                b(coloring = appColoringManager) {
                    c(
                        permissionData = permissionData,
                        onAllowButtonClicked = {
                            dialog?.dismiss()
                            requestNotificationPermission()
                        },
                        onCancelButtonClicked = {
                            dialog?.dismiss()
                            onDismissDialogListener()
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then; MATCH_PARENT in both
        // directions makes the dialog fill the screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Outside taps no longer close the dialog, so that path never skips both button handlers.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(requireContext().J(f.f_2.Fe))
        )
    }
}
