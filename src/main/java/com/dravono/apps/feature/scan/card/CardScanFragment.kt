/*
 * Lets the user supply a card image either by taking a photo with the camera or by picking one
 * from the gallery, and in both cases navigates onward with the image URI, the optional event id
 * and the community id. The camera starts on every resume when permission is held; otherwise
 * permission is requested at most once per fragment instance, and a grant starts the camera from
 * the result callback. bindCameraUseCases stores the ImageCapture that the torch toggle and
 * takePicture use, and that reference is cleared along with the view binding. A hint panel stays
 * visible until its "got it" action records a preference.
 */
package com.dravono.apps.feature.scan.card

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.dravono.apps.core.data.PreferencesManager
import com.valsafen.android.internal.injection.m
import com.valsafen.android.internal.d70.c
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.f1.k
import com.valsafen.android.internal.i70.g
import com.valsafen.android.internal.i70.n
import com.valsafen.android.internal.kc0.a.r
import com.valsafen.android.internal.scan.j
import com.valsafen.android.internal.m8.d
import com.valsafen.android.internal.n0.s
import com.valsafen.android.internal.pc0.b
import com.valsafen.android.internal.u00.i
import com.valsafen.android.internal.xc0.a
import java.io.File

@com.valsafen.android.internal.xk0.b
internal class CardScanFragment : Hilt_CardScanFragment() {

    companion object Factory {
        private const val ARG_COMMUNITY_ID = "community_id"
        private const val ARG_EVENT_ID = "event_id"
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

        /**
         * communityId is required while eventId may be null; both are read lazily through
         * requireArguments, so the fragment must carry these arguments before either property is
         * first used.
         */
        fun newInstance(communityId: String, eventId: String?) = CardScanFragment().apply {
            arguments = createArguments(communityId, eventId)
        }

        private fun createArguments(communityId: String, eventId: String?) = Bundle().apply {
            putString(ARG_COMMUNITY_ID, communityId)
            putString(ARG_EVENT_ID, eventId)
        }
    }

    @com.valsafen.android.internal.tr0.a lateinit var simpleDateFormatter: n

    @com.valsafen.android.internal.tr0.a lateinit var permissionBlockedValidator: c

    @com.valsafen.android.internal.tr0.a lateinit var preferenceManager: PreferencesManager

    /**
     * Null until applyColoring runs, and updateTorchIcon passes it on even while it is still null.
     */
    private var coloring: com.valsafen.android.internal.b50.a? = null

    // The capture use case is dropped together with the view binding.
    private var binding: b by m.a(this) { imageCapture = null }
    /**
     * Reset to false on every resume, so the flash setting never survives a pause;
     * bindCameraUseCases reads it when it builds the capture use case.
     */
    private var torchEnabled = false
    /**
     * Null until the camera is bound and again once the binding is dropped; takePicture then
     * returns without doing anything, and a torch toggle only flips the icon.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * A plain field, so a recreated fragment asks again; within one instance it stops a denial
     * from relaunching the request on every later resume.
     */
    private var cameraPermissionRequested = false

    internal val communityId by lazy {
        com.valsafen.android.internal.u00.b.j(requireArguments(), ARG_COMMUNITY_ID)
    }
    internal val eventId by lazy { requireArguments().getString(ARG_EVENT_ID) }

    /**
     * Both launchers are registered in field initializers, during construction, because the
     * Activity Result API requires registration before the fragment is started.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onGalleryResult)
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = b.d(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        torchEnabled = false
        updateTorchIcon(false)
        if (hasCameraPermission()) {
            startCamera()
        } else if (!cameraPermissionRequested) {
            cameraPermissionRequested = true
            requestCameraPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTorchIcon(torchEnabled)

        binding.d.setOnClickListener(::onTorchClicked)
        binding.g.setOnClickListener(::onGalleryClicked)
        binding.b.setOnClickListener(::onCaptureClicked)
        // Devices without a flash feature get a disabled toggle.
        binding.d.isEnabled =
            requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        // The hint shows only until setAlreadyLaunchedCardScanHint(true) has been stored.
        binding.e.root.visibility =
            if (preferenceManager.getAlreadyLaunchedCardScanHint().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.e.d.text = getString(r.ao)
        binding.e.b.text = getString(r.Zn)
        binding.e.c.setOnClickListener { onGotItClicked(view) }
    }

    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        this.coloring = coloring
        binding.c.imageTintList = c1.I0(coloring.g())
        binding.e.e.setBackgroundColor(coloring.g())
        binding.e.d.setTextColor(coloring.g())
        com.valsafen.android.internal.e70.k.g(binding.e.c, coloring.g())
    }

    private fun onTorchClicked(view: View) {
        this.torchEnabled = !torchEnabled
        updateTorchIcon(torchEnabled)
        imageCapture?.flashMode = com.valsafen.android.internal.mc0.j.a(torchEnabled)
    }

    private fun onGalleryClicked(view: View) {
        openGallery()
    }

    private fun onCaptureClicked(view: View) {
        takePicture()
    }

    private fun onGotItClicked(view: View) {
        (view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        preferenceManager.setAlreadyLaunchedCardScanHint(true)
        binding.e.root.visibility = View.GONE
    }

    private fun onGalleryResult(uri: Uri?) {
        // A null URI means the picker returned no image, so nothing is navigated.
        val uri = uri ?: return
        findNavController()
            .navigate(j.a(uri.toString(), eventId, communityId))
    }

    private fun onPermissionResult(granted: Boolean) {
        // A denial leaves the screen without a preview; later resumes do not ask again.
        if (granted) {
            startCamera()
        }
    }

    private fun hasCameraPermission() =
        c1.T(requireContext(), CAMERA_PERMISSION)

    /**
     * The readiness listener runs on the executor from d.o; by then the view, and with it the
     * binding, may have been destroyed, hence the null check before binding the use cases.
     */
    private fun startCamera() {
        val cameraProviderFuture = k.u(requireContext())
        cameraProviderFuture.p0({
            if (view != null) {
                val cameraProvider = cameraProviderFuture.get()
                bindCameraUseCases(cameraProvider)
            }
        }, d.o(requireContext()))
    }

    private fun updateTorchIcon(torchEnabled: Boolean) {
        binding.d.setImageDrawable(
            d.l(requireContext(), a.a(torchEnabled))
        )
        binding.d.imageTintList = a.b(requireContext(), coloring, torchEnabled)
    }

    private fun takePicture() {
        val imageCapture = imageCapture ?: return
        // Named from the current time formatted as DATETIME_FULL plus ".jpg", inside the pictures
        // directory of the app's external files area.
        val photoFile = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            simpleDateFormatter.d(i().a(), g.DATETIME_FULL) + ".jpg"
        )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Success and failure are reported to PhotoCaptureCallback, which holds this fragment in
        // order to navigate after a save.
        imageCapture.takePicture(
            outputOptions,
            d.o(requireContext()),
            PhotoCaptureCallback(photoFile, this)
        )
    }

    private fun openGallery() {
        galleryLauncher.launch(
            com.valsafen.android.internal.l.m.a(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun requestCameraPermission() =
        cameraPermissionLauncher.launch(CAMERA_PERMISSION)

    private fun bindCameraUseCases(cameraProvider: k) {
        val cameraSelector = s.a()
            .d(1)
            .b()

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.f.surfaceProvider)

        // The initial flash mode follows torchEnabled, which is false right after a resume; later
        // toggles change flashMode on this stored instance.
        val imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(if (torchEnabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()
        this.imageCapture = imageCapture

        cameraProvider.c()
        cameraProvider.m(viewLifecycleOwner, cameraSelector, preview, this.imageCapture)
    }
}
