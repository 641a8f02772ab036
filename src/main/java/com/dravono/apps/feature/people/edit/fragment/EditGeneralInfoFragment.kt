/*
 * Lets the user edit a profile's first name, last name, job title, company and picture on one page
 * of a multi-page editor. onViewCreated fills the views from communicator.currentProfile(), and
 * updatePicture writes a copy back through saveProfile: one second after typing stops, before
 * leaving the page, and after any picture change. A picture comes from the gallery launcher or
 * from the camera, which writes into tempPictureFile. Both sources then go through cropImage, and
 * onActivityResult passes the cropped URI to setImage. tempPictureFile and debounceJob carry state
 * between these callbacks, and onDestroy hands the temp file back to tmpFileManager.
 */
package com.dravono.apps.feature.people.edit.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.dravono.apps.core.ui.compose.components.validatabletextfield.ValidaTableTextFieldView
import com.dravono.apps.feature.people.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.e70.S
import com.valsafen.android.internal.viewutils.launchDebounced
import com.valsafen.android.internal.k10.c
import com.valsafen.android.internal.pb0.g
import com.valsafen.android.internal.profile.ProfileCommunicator as d
import com.valsafen.android.internal.profileedit.FieldHost as j
import com.valsafen.android.internal.profilepages.PageNavigator as k
import com.valsafen.android.internal.t60.m
import com.valsafen.android.internal.u00.y
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Job

@com.valsafen.android.internal.xk0.b
class EditGeneralInfoFragment : Hilt_EditGeneralInfoFragment(), j {

    companion object {
        private const val PREV_PAGE_KEY = "prev_page"
        private const val NEXT_PAGE_KEY = "next_page"

        /**
         * Each title is stored through y.j, and onViewCreated shows a page button only when its
         * stored string is non-null.
         */
        fun newInstance(
            previousPageTitle: String?,
            nextPageTitle: String?,
        ): EditGeneralInfoFragment {
            return EditGeneralInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(PREV_PAGE_KEY, y.j(previousPageTitle))
                    putString(NEXT_PAGE_KEY, y.j(nextPageTitle))
                }
            }
        }

        /**
         * The request codes must stay distinct, because onActivityResult and
         * onRequestPermissionsResult route results by comparing against them.
         */
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_CROP_IMAGE = 123
        private const val REQUEST_CAMERA_PERMISSION = 0
        private const val DEBOUNCE_DELAY_MS = 1000L
    }

    private var binding: g by b()

    @com.valsafen.android.internal.tr0.a
    lateinit var communicator: d

    @com.valsafen.android.internal.tr0.a
    lateinit var tmpFileManager: c

    @com.valsafen.android.internal.tr0.a
    lateinit var uriGenerator: com.valsafen.android.internal.j70.a

    override var pageListener: k? = null

    /**
     * Set by launchCamera and read when the capture result arrives. Only the most recent file is
     * referenced, so onDestroy passes just that one to tmpFileManager.l.
     */
    private var tempPictureFile: File? = null

    /**
     * Holds at most one pending debounced save, and onTextChanged replaces it on every edit.
     */
    private var debounceJob: Job? = null

    /**
     * Colors the same four text fields that get change listeners in onViewCreated.
     */
    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        listOf(
            binding.f,
            binding.l,
            binding.j,
            binding.d,
        ).forEach { it.setAppColoring(coloring) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = g.d(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The temp file goes to tmpFileManager.l before tmpFileManager.b is called, and both
        // happen before super.onDestroy.
        tempPictureFile?.let(tmpFileManager::l)
        tmpFileManager.b()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These are the only two fields isFormValid checks, so an empty first or last name blocks
        // every save.
        binding.f.minInputLength.value = 1
        binding.l.minInputLength.value = 1

        val nextButtonText = requireArguments().getString(NEXT_PAGE_KEY)
        binding.m.buttonText.value = nextButtonText.orEmpty()
        binding.m.isVisible = nextButtonText != null
        // Navigation is requested first and the save follows. If the form is invalid the save is
        // skipped, but navigation still happens.
        binding.m.setOnClickListener {
            pageListener?.nextPage()
            updatePicture(picture = null, removePicture = false)
        }
        val prevButtonText = requireArguments().getString(PREV_PAGE_KEY)
        binding.o.buttonText.value = prevButtonText.orEmpty()
        binding.o.isVisible = prevButtonText != null
        binding.o.setOnClickListener {
            pageListener?.previousPage()
            updatePicture(picture = null, removePicture = false)
        }

        populateViews()

        // Listeners
        listOf(
            binding.f,
            binding.l,
            binding.j,
            binding.d,
        ).forEach { view ->
            view.afterTextChangedListener = { onTextChanged(view) }
        }
        // Tapping either picture view opens the same options dialog.
        listOf(
            binding.b,
            binding.g,
        ).forEach { view ->
            view.setOnClickListener { showImageOptions(it) }
        }
    }

    @Deprecated("This method has been deprecated in favor of using the Activity Result API")
    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored entirely, so a cancelled capture leaves tempPictureFile
        // set until onDestroy.
        if (resultCode != Activity.RESULT_OK) return

        // Capture is handled before the null-data check because a camera given EXTRA_OUTPUT may
        // return no Intent; the photo is read from the temp file instead.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            tempPictureFile?.toUri()?.also { cropImage(it) }
        }
        if (data == null) return

        // setImage ignores a null crop output.
        if (requestCode == REQUEST_CROP_IMAGE) {
            setImage(UCrop.getOutput(data))
        }
    }

    @Deprecated("This method has been deprecated in favor of using the Activity Result API")
    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission is re-checked instead of reading grantResults, so a denial simply does
        // nothing.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            launchCameraIfPermitted()
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created.
     * A null URI, meaning nothing was picked, is skipped.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            it?.also { cropImage(it) }
        }

    private fun launchCameraIfPermitted() {
        if (hasCameraPermission()) {
            launchCamera()
        }
    }

    /**
     * Returns false while detached, since a null context makes the comparison with true fail.
     */
    private fun hasCameraPermission() =
        context?.S(requiredPermissions.toList()) == true

    @Suppress("DEPRECATION")
    private fun requestCameraPermission() {
        requestPermissions(requiredPermissions, REQUEST_CAMERA_PERMISSION)
    }

    private fun populateViews() {
        communicator.currentProfile().also { person ->
            binding.f.setText(person.firstName)
            binding.l.setText(person.lastName)
            binding.j.setText(person.jobTitle)
            binding.d.setText(person.company)
            // The initial is the first character of the first name, for example "Ana" gives "A",
            // and it is empty when the name is null. It and the other placeholder show only when
            // photoUrl is null or empty.
            binding.n.text = person.firstName.orEmpty().take(1)
            binding.n.isVisible = person.photoUrl.isNullOrEmpty()
            binding.b.isVisible = person.photoUrl.isNullOrEmpty()
            binding.g.m(person.photoUrl)
        }
    }

    private fun onTextChanged(view: ValidaTableTextFieldView) {
        // Cancelling first leaves only the job for the latest change alive, so a burst of edits
        // produces a single save.
        cancelDebounce()
        debounceJob = view.launchDebounced(DEBOUNCE_DELAY_MS) {
            updatePicture(picture = null, removePicture = false)
        }
    }

    private fun cancelDebounce() {
        debounceJob?.cancel()
        debounceJob = null
    }

    private fun isFormValid() =
        binding.f.isValid && binding.l.isValid

    private fun updatePicture(picture: Uri?, removePicture: Boolean) {
        // When invalid, nothing is saved and the placeholders are left unchanged.
        if (isFormValid().not()) return

        communicator.currentProfile().also {
            // With removePicture true the stored URL is cleared. Otherwise it is kept, even when a
            // new picture is supplied; for example, an existing URL plus a new crop saves both
            // photoUrl and profileImage set to the crop's path.
            val pictureUrl = if (removePicture) null else it.photoUrl
            // The placeholder views show only when no picture remains, matching
            // populateViews.
            val noPicture = pictureUrl.isNullOrEmpty() && picture == null
            binding.b.isVisible = noPicture
            binding.n.isVisible = noPicture
            communicator.saveProfile(
                // Every field not named keeps its current value.
                it.copy(
                    firstName = binding.f.getText(),
                    lastName = binding.l.getText(),
                    photoUrl = pictureUrl,
                    jobTitle = y.j(binding.j.getText()),
                    company = y.j(binding.d.getText()),
                    profileImage = picture?.path,
                ),
            )
        }
    }

    private fun showImageOptions(it: View) {
        // The remove option exists only when a photoUrl is stored, so index 2 is reachable only in
        // that case.
        val options = if (communicator.currentProfile().photoUrl.isNullOrEmpty()) {
            arrayOf(
                getString(R.string.edit_gallery),
                getString(R.string.edit_camera),
            )
        } else {
            arrayOf(
                getString(R.string.edit_gallery),
                getString(R.string.edit_camera),
                getString(R.string.edit_take_photo_clear_photo_button),
            )
        }
        MaterialAlertDialogBuilder(it.context)
            .setItems(options) { dialog, which ->
                when (which) {
                    // Indexes follow the order of the options array.
                    0 -> pickFromGallery()
                    1 -> onCameraOptionSelected()
                    2 -> removeImage()
                }
            }
            .show()
    }

    private fun pickFromGallery() {
        pickImageLauncher.launch(
            androidx.activity.result.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
        )
    }

    private fun onCameraOptionSelected() {
        if (hasCameraPermission()) {
            launchCamera()
        } else {
            // When permission is missing, the flow continues in onRequestPermissionsResult, which
            // launches the camera if access was granted.
            requestCameraPermission()
        }
    }

    private fun launchCamera() {
        try {
            // Only the two caught exceptions are handled, and each is only logged. If starting the
            // camera fails, tempPictureFile still points at the new file.
            tempPictureFile = tmpFileManager.e(".jpg")
            val uri = uriGenerator.a(requireContext(), tempPictureFile!!)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        } catch (e: IOException) {
            com.valsafen.android.internal.m51.b.a.f(e, "Error creating temp file!")
        } catch (e: ActivityNotFoundException) {
            com.valsafen.android.internal.m51.b.a.f(e, "no image capture activity available")
        }
    }

    private fun cropImage(uri: Uri) {
        // Gallery and camera images both end here. When detached, nothing happens; otherwise the
        // chain built from e70.m() receives the context, the source URI and V1().primaryColor, and
        // is started with this fragment and REQUEST_CROP_IMAGE.
        context?.let { context ->
            com.valsafen.android.internal.e70.m()
                .b(context, uri, V1().primaryColor)
                .n(context, this@EditGeneralInfoFragment, REQUEST_CROP_IMAGE)
        }
    }

    private fun removeImage() {
        // The view is cleared before saving with removePicture true, which nulls photoUrl and
        // shows the placeholders when the form is valid.
        binding.g.setImageResource(0)
        updatePicture(picture = null, removePicture = true)
    }

    private fun setImage(output: Uri?) {
        output ?: return

        // Clearing first makes ImageView reload even when output equals the URI it already shows,
        // since setImageURI skips an unchanged URI.
        binding.g.setImageDrawable(null)
        binding.g.setImageURI(output)
        updatePicture(picture = output, removePicture = false)
    }

    /**
     * The same array serves both the permission check and the request, so the two always ask about
     * the same permissions.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
}
