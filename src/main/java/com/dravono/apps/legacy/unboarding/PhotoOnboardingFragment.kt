/*
 * Lets the user pick a profile photo from the gallery or take one with the camera, crops it, and
 * uploads the crop through legacyRepository. A tap on the container opens a two-item source
 * dialog. The gallery path goes straight to cropping. The camera path first checks or requests the
 * camera permission, writes the shot to a file-provider URI kept in cameraOutputUri, and crops
 * that file on success. A confirmed crop reaches uploadPhoto, while a tap on h reports PHOTO_SET
 * to the hosting activity, which must implement t.
 */
package com.dravono.apps.legacy.unboarding

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.dq0.c
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.e70.m
import com.valsafen.android.internal.o8.i
import com.valsafen.android.internal.q30.j0
import com.valsafen.android.internal.vd0.e
import com.valsafen.android.internal.xd0.a.PHOTO_SET
import com.valsafen.android.internal.yq0.r
import com.valsafen.android.internal.zd0.t
import com.yalantis.ucrop.UCrop
import java.io.IOException

@com.valsafen.android.internal.xk0.b
class PhotoOnboardingFragment : Hilt_PhotoOnboardingFragment() {

    @com.valsafen.android.internal.tr0.a
    lateinit var schedulerProvider: com.valsafen.android.internal.v70.d

    @com.valsafen.android.internal.tr0.a
    lateinit var fileProviderUriGenerator: com.valsafen.android.internal.j70.d

    @com.valsafen.android.internal.tr0.a
    lateinit var legacyRepository: j0

    private var binding: e by b()

    private val compositeDisposable = c()

    // Used in case of modifications via camera request (Crop works with the picture saved there)
    private var cameraOutputUri: Uri? = null

    /**
     * Launchers are field initializers because the Activity Result API only accepts registration
     * before the fragment is started; each callback feeds one step of the pick, capture, crop and
     * upload chain.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> onPhotoPicked(uri) }
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean -> onPermissionResult(isGranted) }
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean -> handleCameraResult(isSuccess) }
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: com.valsafen.android.internal.l.a ->
            onCropResult(result)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = e.d(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        compositeDisposable.e()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() = with(binding) {
        // Typography
        val type =
            i.j(requireContext(), com.valsafen.android.internal.ud0.a.i.h)
        d.setCollapsedTitleTypeface(type)
        d.setExpandedTitleTypeface(type)

        h.setOnClickListener(::onPhotoSetClicked)

        g.run {
            setSolidColor(com.valsafen.android.internal.wd0.a.a(requireContext(), android.R.attr.colorAccent))
            setLabelText(getString(com.valsafen.android.internal.ud0.a.q.On))
            // Tapping the container is the only entry into the photo flow: it opens the source
            // dialog.
            setContainerListener(::onContainerClicked)
        }
    }

    private fun onPhotoSetClicked(view: View) {
        getSignupInterface().a(PHOTO_SET)
    }

    private fun onContainerClicked(view: View) {
        showPhotoSourceDialog()
    }

    /**
     * A denied permission ends the flow with no feedback, and a grant goes straight into the
     * capture.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) launchCamera()
    }

    /**
     * The camera contract returns only a boolean, so the file to crop comes from cameraOutputUri,
     * set in launchCamera. A failed or cancelled shot, or a null URI, ends the flow silently.
     */
    private fun handleCameraResult(isSuccess: Boolean) {
        val uri = cameraOutputUri
        if (isSuccess && uri != null) cropImage(uri)
    }

    private fun onSourceSelected(dialog: DialogInterface, which: Int) {
        // Index 0 is the first dialog item, the Ih string. Every other index, here only 1, is
        // treated as the camera choice.
        if (which == GALLERY_OPTION_INDEX) galleryLauncher.launch(IMAGE_MIME_TYPE)
        else startCameraCapture()
    }

    /**
     * The URI is stored before the launch so handleCameraResult crops the same file. A failure to
     * create the file, or no camera app, is passed to m51.b.e and the flow stops there.
     */
    private fun launchCamera() {
        try {
            val uri = createOutputUri()
            cameraOutputUri = uri
            cameraLauncher.launch(uri)
        } catch (e: IOException) {
            com.valsafen.android.internal.m51.b.e(e)
        } catch (e: ActivityNotFoundException) {
            com.valsafen.android.internal.m51.b.e(e)
        }
    }

    @Throws(IOException::class)
    private fun createOutputUri(): Uri? {
        // Asks fileProviderUriGenerator for a URI with the .jpg suffix; an IOException from it
        // propagates to launchCamera.
        return fileProviderUriGenerator.a(requireContext(), JPG_SUFFIX)
    }

    private fun startCameraCapture() {
        if (hasCameraPermission()) launchCamera()
        else requestCameraPermission()
    }

    private fun hasCameraPermission(): Boolean {
        return c1.T(requireContext(), CAMERA_PERMISSION)
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(CAMERA_PERMISSION)
    }

    private fun onPhotoPicked(uri: Uri?) {
        // GetContent yields null when the user leaves the picker without choosing, and then
        // nothing is cropped.
        uri?.let(::cropImage)
    }

    private fun cropImage(sourceUri: Uri) {
        // The crop intent is built from the source URI with null as the third argument, and is
        // started through cropLauncher so the result comes back to onCropResult.
        val intent = m()
            .b(requireContext(), sourceUri, null)
            .getIntent(requireContext())

        cropLauncher.launch(intent)
    }

    private fun onCropResult(result: com.valsafen.android.internal.l.a) {
        // The chain goes on only when result.b() equals RESULT_OK and the intent from result.a()
        // is non-null. UCrop.getOutput then reads the cropped image URI from that intent, and a
        // null at any step drops the result.
        result.a()?.takeIf { result.b() == RESULT_OK }?.let(UCrop::getOutput)?.let(::uploadPhoto)
    }

    private fun uploadPhoto(photoUri: Uri?) {
        // Callers in this class pass only non-null URIs, because onCropResult reaches here through
        // a safe-call let; the guard covers the nullable parameter type.
        photoUri ?: return
        // The upload chain is added to compositeDisposable. Of the two callbacks given to r, the
        // first shows a long Ca toast and the second passes its value to the activity's m.
        compositeDisposable.c(
            legacyRepository.b(photoUri)
                .O1(schedulerProvider.i())
                .h1(schedulerProvider.j())
                .r({
                    Toast.makeText(
                        requireContext(),
                        com.valsafen.android.internal.ud0.a.q.Ca,
                        Toast.LENGTH_LONG
                    ).show()
                }, { getSignupInterface().m(it) })
        )
    }

    private fun showPhotoSourceDialog() {
        // Item order matters, because onSourceSelected treats position 0 as the gallery.
        val options = arrayOf<CharSequence>(
            getString(com.valsafen.android.internal.ud0.a.q.Ih),
            getString(com.valsafen.android.internal.ud0.a.q.L7)
        )
        AlertDialog.Builder(requireContext())
            .setItems(options, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> this.onSourceSelected(dialog, which) })
            .show()
    }

    private fun getSignupInterface(): t {
        // Throws IllegalStateException when the fragment is not attached, and ClassCastException
        // when the host activity does not implement t.
        return requireActivity() as t
    }

    companion object {
        private const val JPG_SUFFIX: String = ".jpg"
        private const val CAMERA_PERMISSION: String = Manifest.permission.CAMERA
        private const val IMAGE_MIME_TYPE = "image/*"
        private const val GALLERY_OPTION_INDEX = 0

        fun newInstance(): PhotoOnboardingFragment {
            return PhotoOnboardingFragment()
        }
    }
}
