/*
 * Shows one image from a URI in a full-screen dialog with a transparent background and a close
 * button. The URI and the optimizeLoad flag are written to the arguments by newInstance and read
 * lazily on first use. Web URIs go to the image view through one of two loaders chosen by the
 * flag, and any other URI is set on the view directly.
 */
package com.dravono.apps.core.ui.utils.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dravono.apps.core.ui.databinding.FragmentDialogImageBinding
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.injection.a
import com.valsafen.android.internal.t60.g
import com.valsafen.android.internal.t60.m
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageDialogFragment : Hilt_ImageDialogFragment() {

    private val uri: Uri by lazy {
        // The !! throws if the fragment was created without newInstance, because the key would
        // then be missing.
        requireArguments().getParcelable<Uri>(ARG_URI)!!
    }

    private val optimizeLoad: Boolean by lazy {
        // Without this key the flag is true, which matches the default in newInstance.
        requireArguments().getBoolean(ARG_OPTIMIZE_LOAD, true)
    }

    private var binding: FragmentDialogImageBinding by a()

    companion object {
        private const val ARG_URI = "key_uri"
        private const val ARG_OPTIMIZE_LOAD = "key_optimize_load"

        fun newInstance(sourceUri: Uri, optimizeLoad: Boolean = true) =
            ImageDialogFragment().apply {
                arguments = bundleOf(
                    ARG_URI to sourceUri,
                    ARG_OPTIMIZE_LOAD to optimizeLoad
                )
            }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set width and height so it fits on screen
        @Suppress("DEPRECATION")
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        @Suppress("DEPRECATION")
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Tapping outside does not dismiss, so the close button is the only way out.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (uri.scheme?.startsWith("http") == true) {
            if (optimizeLoad) {
                // optimizeLoad chooses m, and otherwise g is used. Both get the URI as a string
                // and the same placeholder.
                binding.image.m(uri.toString(), placeholder = f.h.l7)
            } else {
                binding.image.g(uri.toString(), placeholder = f.h.l7)
            }
        } else {
            binding.image.setImageURI(uri)
        }

        binding.closeButton.setOnClickListener(::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
