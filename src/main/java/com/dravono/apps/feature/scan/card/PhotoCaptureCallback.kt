/*
 * Handles the result of a capture started by CardScanFragment: after a save it turns the file into
 * a file URI and navigates with it and the fragment's ids, the same j.a call the gallery path
 * uses; a failure is only logged.
 */
package com.dravono.apps.feature.scan.card

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.navigation.fragment.findNavController
import com.valsafen.android.internal.scan.j
import com.valsafen.android.internal.m51.b
import com.valsafen.android.internal.n0.y0
import java.io.File

internal class PhotoCaptureCallback(
    private val file: File,
    private val fragment: CardScanFragment
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        val cardSideDataUri = Uri.fromFile(file)
        fragment.findNavController()
            .navigate(j.a(cardSideDataUri.toString(), fragment.eventId, fragment.communityId))

        b.a.a("Image is successfully saved, saved URI:: $cardSideDataUri")
    }

    /**
     * No navigation happens here, so the user stays on the scan screen.
     */
    override fun onError(exc: y0) {
        b.a.f(exc, "Photo capture failed: ${exc.message}")
    }
}
