/*
 * Hosts a uCrop crop screen for a scanned card and sends the cropped image on to OCR.
 * onViewCreated places a UCropFragment, built by createUCropFragment from the card URI in the
 * navigation arguments, into the container. The toolbar's crop action asks that child to crop and
 * save, and uCrop reports back through the UCropFragmentCallback methods loadingProgress and
 * onCropFinish. On a successful result the output file URI is passed on to the OCR destination
 * with the same event and community ids. Back pops to the scan card screen, and onDestroyView
 * removes the child so a fresh one is placed each time the view is created.
 */
package com.dravono.apps.feature.scan.card.crop

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.findNavController
import com.dravono.apps.feature.scan.R
import com.dravono.apps.feature.scan.databinding.FragmentCropCardBinding
import com.valsafen.android.internal.injection.ToolbarProvider
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.y70.a0
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import com.yalantis.ucrop.model.AspectRatio
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale

@AndroidEntryPoint
internal class CropCardFragment :
    ToolbarKitFragment(),
    ToolbarProvider,
    UCropFragmentCallback {

    // NavArgs
    private val args by lazy { CropCardFragmentArgs.fromBundle(requireArguments()) }

    // Binding
    private var binding: FragmentCropCardBinding by viewBinding()

    // Toolbar
    override fun getToolbar(): Toolbar = binding.toolbarLayout.toolbarView

    // User actions
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_crop_card, menu)
        }

        // The crop item starts the crop through the child fragment; if no child is found the tap
        // is still consumed and nothing happens.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.action_crop -> {
                    findCropFragment()?.cropAndSaveImage()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Index 0 of setAspectRatioOptions picks the 16:9 entry as the starting ratio, and with
     * free-style crop off and the bottom controls hidden the user cannot switch away from it. The
     * 0 by 0 entry stands for the image's own ratio. withMaxResultSize scales the output so
     * neither side passes 2048, so a 4000 by 2250 crop comes out 2048 by 1152.
     */
    private fun createOptions(@ColorInt activeControlsColor: Int): UCrop.Options {
        return UCrop.Options().apply {
            setActiveControlsWidgetColor(activeControlsColor)
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            withMaxResultSize(MAX_SIZE, MAX_SIZE)
            setFreeStyleCropEnabled(false)
            setAspectRatioOptions(
                0,
                AspectRatio(null, 16f, 9f),
                AspectRatio(null, 3f, 2f),
                AspectRatio(
                    /* title = */ getString(R.string.crop_card_original_ratio).uppercase(Locale.getDefault()),
                    /* aspectRatioX = */ 0f,
                    /* aspectRatioY = */ 0f,
                )
            )
        }
    }

    /**
     * The destination is one fixed file in the cache dir, so each crop overwrites the previous
     * result.
     */
    private fun buildUCrop(context: Context, sourceImageUri: Uri, @ColorInt activeControlsColor: Int): UCrop {
        return UCrop.of(
            /* source = */ sourceImageUri,
            /* destination = */ Uri.fromFile(File(context.cacheDir, CROP_FILE_NAME))
        ).withOptions(createOptions(activeControlsColor))
    }

    private fun createUCropFragment(): UCropFragment {
        return buildUCrop(
            context = requireContext(),
            sourceImageUri = args.cardUri.toUri(),
            activeControlsColor = themeColors().palette().accentColor(),
        ).getFragment()
    }

    // Loading
    override fun loadingProgress(showLoader: Boolean) {
        // Found by its tag, so a call with true shows one dialog and a false call dismisses it.
        a0.a(this, PROGRESS_DIALOG_TAG, showLoader)
    }

    // Navigation
    override fun handleBackPress(): Boolean {
        // The non-inclusive pop removes this screen and any above the scan card screen but leaves
        // that screen on top; returning true marks the back press as handled.
        findNavController().popBackStack(R.id.scanCardFragment, /* inclusive = */ false)
        return true
    }

    /**
     * Only RESULT_OK navigates; any other result code, or a result with no output URI, leaves the
     * user on this screen.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult) {
        if (result.mResultCode == Activity.RESULT_OK) {
            val uri = result.mResultData?.let { UCrop.getOutput(it) } ?: return
            findNavController().navigate(
                CropToOcrDirections.create(
                    cardUri = uri.toString(),
                    eventId = args.eventId,
                    communityId = args.communityId,
                )
            )
        }
    }

    // Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCropCardBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    /**
     * The crop child fragment is removed synchronously once the view is gone, so it is not
     * restored into a container that no longer exists. The child manager is stopped by then, so
     * the removal allows state loss.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        findCropFragment()?.let { fragment ->
            childFragmentManager.commitNow(allowStateLoss = true) { remove(fragment) }
        }
    }

    // Setup
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar().setTitle("")

        // Fragments
        childFragmentManager.commit {
            // replace rather than add, so the container never holds two crop fragments; the commit
            // is asynchronous, so findCropFragment can return null until it has run.
            replace(R.id.crop_fragment_container, createUCropFragment())
        }
        // - Menu
        requireActivity().addMenuProvider(
            /* provider = */ menuProvider,
            /* owner = */ viewLifecycleOwner,
        )
    }

    // Utils
    private fun findCropFragment(): UCropFragment? {
        // Returns null when the container is empty or holds a fragment of another type.
        return childFragmentManager.findFragmentById(R.id.crop_fragment_container) as? UCropFragment
    }

    companion object {
        private const val MAX_SIZE = 2048
        private const val CROP_FILE_NAME = "crop_card.jpg"
        private const val PROGRESS_DIALOG_TAG = "progress_dialog"
    }
}
