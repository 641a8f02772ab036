/*
 * Shows an advertisement, passed in as a parcelable argument by newInstance, as a full-screen
 * dialog with no title. onViewCreated loads the ad's image into adImage. Tapping the image hands
 * the ad's link, when present, to linkHandler and then dismisses; the close button only dismisses.
 */
package com.dravono.apps.feature.community.event.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.dravono.apps.android.R
import com.valsafen.android.internal.j90.c
import com.valsafen.android.internal.t60.m
import dagger.hilt.android.AndroidEntryPoint

/**
 * The event's full-screen ad: its image, closed by the close button; a tap on the image opens the
 * ad's page, if it has one, and closes the ad.
 */
@AndroidEntryPoint
class AdDialogFragment : Hilt_AdDialogFragment() {

    /**
     * Read lazily from the arguments on first use in onViewCreated; requireNotNull throws if the
     * fragment was created without newInstance's bundle.
     */
    private val advertisement: c by lazy { requireNotNull(requireArguments().getParcelable(ARG_ADVERTISEMENT)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it applies before the dialog is built.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.adImage)!!
        image.m(advertisement.imageUrl)
        image.setOnClickListener {
            advertisement.linkUrl?.let { linkHandler.f(this, it) }
            dismiss()
        }
        view.findViewById<View>(R.id.adCloseButton)!!.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_ADVERTISEMENT = "advertisement"

        fun newInstance(advertisement: c) = AdDialogFragment().apply {
            arguments = bundleOf(ARG_ADVERTISEMENT to advertisement)
        }
    }
}
