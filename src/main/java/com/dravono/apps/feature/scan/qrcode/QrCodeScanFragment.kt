/*
 * Runs a camera capture loop that decodes QR codes from still pictures and hands each decoded text
 * to the view model together with the scan event id. One fixed file in the cache directory
 * receives every picture. Each failed decode or capture error schedules another picture on a
 * main-thread handler, and onPause cancels what is pending. Once a code is found, capturing pauses
 * until something resumes it: the profile sheet closing in renderState, a message effect, the
 * offline-scan sheet closing, or the next onResume restarting the camera. The view model's effects
 * decide whether the result becomes a message, a profile, a link, an error screen, an offline scan
 * sheet or a qualification form.
 */
package com.dravono.apps.feature.scan.qrcode

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.apps.android.R
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.scan.databinding.FragmentQrCodeScanBinding
import com.dravono.apps.feature.scan.dialog.ScanError
import com.dravono.apps.feature.scan.dialog.ScanErrorFragmentArgs
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.qualifiers.QualificationFormActivity
import com.dravono.apps.feature.scan.offline.OfflineQrScanFragment
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.valsafen.android.internal.f1.k
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.n0.s
import com.valsafen.android.internal.n0.y0
import com.valsafen.android.internal.scan.ScanCommunicator
import com.valsafen.android.internal.scanstate.ScanState
import com.valsafen.android.internal.u60.h
import java.io.File

/**
 * Reads badge QR codes from the camera's pictures and hands each one to the view model; what a
 * scan leads to (the profile sheet, the profile, an error, an offline scan) comes back as effects.
 */
internal class QrCodeScanFragment : Hilt_QrCodeScanFragment<ScanState, QrCodeScanViewModel>(), OfflineQrScanFragment.EventListener {

    /**
     * Its eventId must be non-null whenever a code is scanned or a profile is opened, since both
     * read it through requireNotNull and throw IllegalStateException otherwise.
     */
    lateinit var scanCommunicator: ScanCommunicator

    private var binding: FragmentQrCodeScanBinding by viewBinding()
    /**
     * It stays null until the camera has been set up, and capturePicture does nothing while it is
     * null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * All delayed captures go through this one handler, so onPause can cancel all of them with a
     * single call.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * It limits the permission prompt to once per fragment instance, so after a refusal later
     * resumes do not prompt again.
     */
    private var permissionRequested = false

    /**
     * The launcher is registered while the fragment is being built, as the activity result API
     * requires. A denial leaves the screen without a camera and without a retry.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) startCamera() }

    override fun createViewModel(): QrCodeScanViewModel = ViewModelProvider(this)[QrCodeScanViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentQrCodeScanBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The effects are tied to the view's lifecycle, so effects are not delivered once the view
        // is destroyed.
        viewModel.effects.observe(viewLifecycleOwner, ::handleEffect)
    }

    override fun onResume() {
        super.onResume()
        // The camera is started on every resume while permission is held, and starting it also
        // takes a first picture, which restarts scanning after a return from another screen.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (!permissionRequested) {
            permissionRequested = true
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        // Pending delayed captures are dropped, so none fires while the screen is paused.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun renderState(state: ScanState) {
        binding.progress.isVisible = state.isLoading
        // Scanning goes on once the profile sheet is closed.
        if (sheetShown && state.mainAction == null) captureAgain()
        // Remembering the last value means capturing resumes only on the change from a state with
        // a main action to one without, not on every state that lacks one.
        sheetShown = state.mainAction != null
    }

    /**
     * It starts false, so the first rendered state never triggers a capture on its own.
     */
    private var sheetShown = false

    // The next picture is taken after the usual interval, unless the screen was left meanwhile (onPause drops it).
    private fun captureAgain() {
        // CAPTURE_INTERVAL_MS is 500, so pictures without a code are retried about twice a second,
        // plus the time each capture takes.
        if (isResumed) handler.postDelayed(::capturePicture, CAPTURE_INTERVAL_MS)
    }

    private fun startCamera() {
        val cameraProviderFuture = k.u(requireContext())
        cameraProviderFuture.p0({
            // The check lets the block run only while the fragment still has a view, because
            // reading viewLifecycleOwner without one throws IllegalStateException.
            if (view != null) {
                val capture = ImageCapture.Builder().build()
                // The new ImageCapture is stored before the first capture, so capturePicture finds
                // it instead of returning early.
                imageCapture = capture
                val cameraProvider = cameraProviderFuture.get()
                cameraProvider.c()
                cameraProvider.m(viewLifecycleOwner, s.a().d(1).b(), capture)
                // The first picture is taken right away; later pictures are scheduled through
                // captureAgain or started by the callbacks that resume scanning.
                capturePicture()
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    // Takes pictures until one holds a QR code.
    private fun capturePicture() {
        val imageCapture = imageCapture ?: return
        // Every capture overwrites this same file, which decode reads back in onImageSaved.
        val file = File(requireContext().cacheDir, "qr_scan.jpg")
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val content = decode(file)
                    if (content != null) {
                        // After a successful decode no further capture is scheduled here, so
                        // scanning stays paused until an effect, a closed sheet or the next resume
                        // restarts it.
                        viewModel.scan(content, requireNotNull(scanCommunicator.eventId))
                    } else {
                        captureAgain()
                    }
                }

                // A failed capture is retried after the usual interval rather than immediately.
                override fun onError(exc: y0) {
                    captureAgain()
                }
            },
        )
    }

    private fun decode(file: File): String? {
        // A file that cannot be decoded as a bitmap is treated the same as a picture without a
        // code.
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        // The array holds one ARGB int per pixel; a 1920×1080 picture, for example, needs
        // 2,073,600 ints.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing turns the pixels into luminance, HybridBinarizer converts that to black and white,
        // and QRCodeReader looks only for a QR code.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (notFound: ReaderException) {
            null
        }
    }

    /**
     * Only ShowMessage resumes capturing directly. The navigation effects leave it paused until
     * the sheet closes or the screen resumes again.
     */
    private fun handleEffect(effect: ScanEffect) {
        when (effect) {
            // A message tells of a failed lookup (or of a scan whose profile opens next): scanning goes on.
            is ScanEffect.ShowMessage -> Toast.makeText(requireContext(), effect.message, Toast.LENGTH_LONG).show().also { captureAgain() }
            is ScanEffect.NavigationEffect.OpenProfile -> openProfile(effect.redirection)
            is ScanEffect.NavigationEffect.OpenUniversalLink -> startActivity(coreUINavigator.deepLinkIntent(requireContext(), effect.link))
            is ScanEffect.NavigationEffect.RedirectToError -> openError(effect.result)
            is ScanEffect.NavigationEffect.ShowOfflineScanDialog ->
                OfflineQrScanFragment.newInstance(effect.offlineScanId).show(childFragmentManager, OFFLINE_SCAN_TAG)
            is ScanEffect.NavigationEffect.OpenQualificationForm ->
                startActivity(QualificationFormActivity.createIntent(requireContext(), effect.eventId, effect.connectionId))
        }
    }

    // Scanning goes on once the offline scan's sheet is closed.
    override fun onOfflineScanDismissed() = capturePicture()

    /**
     * Each kind of target carries its id in a different field, and all three lead to the same
     * people-carousel intent in the scan event's context.
     */
    private fun openProfile(target: ScanTarget) {
        val userId = when (target) {
            is ScanTarget.User -> target.user.userId
            is ScanTarget.ConnectionContact -> target.contact.id
            is ScanTarget.EventPerson -> target.person.id
        }
        startActivity(PeopleCarouselActivity.createUserIntent(requireContext(), h.b(userId, PersonContext.Event(requireNotNull(scanCommunicator.eventId)))))
    }

    private fun openError(result: ScanResult2) {
        // The two results differ only in the ScanError value; both pass along the redirect URL and
        // the scanned content, with null as the last argument.
        val args = when (result) {
            is ScanResult2.UnknownCode -> ScanErrorFragmentArgs(ScanError.UNKNOWN_CODE, result.redirectUrl, result.content, null)
            is ScanResult2.ScanNotAvailable -> ScanErrorFragmentArgs(ScanError.NOT_AVAILABLE, result.redirectUrl, result.content, null)
        }
        // The error screen is reached through the navigation graph, so it is added to this
        // fragment's back stack.
        findNavController().navigate(R.id.scanErrorDestination, args.toBundle())
    }

    private companion object {
        /**
         * It is the delay between a picture without a code and the next capture.
         */
        const val CAPTURE_INTERVAL_MS = 500L
        const val OFFLINE_SCAN_TAG = "offline_scan"
    }
}
