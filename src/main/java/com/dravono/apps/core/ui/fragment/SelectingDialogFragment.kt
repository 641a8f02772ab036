/*
 * Shows a full-screen transparent dialog that redraws a bitmap of another view at that view's
 * screen position, so the view appears lifted above a dismissable background. captureSnapshot
 * records the source location and bitmap. positionSnapshot moves the dialog's snapshot_image to
 * match; it runs from captureSnapshot if the dialog view already exists, or otherwise from
 * onViewCreated, so whichever of the two happens second does the positioning. Clicking the
 * background dismisses the dialog; clicking the snapshot goes to clickListener, or dismisses if
 * none is set.
 */
package com.dravono.apps.core.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import com.valsafen.android.internal.core.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectingDialogFragment : Hilt_SelectingDialogFragment() {

    private var snapshot: Bitmap? = null
    private var startLocation = IntArray(2)
    private var targetLocation = IntArray(2)

    /**
     * Set once positionSnapshot has applied a bitmap, so onViewCreated does not position it again.
     */
    private var positioned = false

    var clickListener: View.OnClickListener? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            requireArguments().getInt(ARG_LAYOUT, DEFAULT_LAYOUT),
            container,
            false
        )
    }

    fun captureSnapshot(view: View) {
        // Fresh arrays for each capture; targetLocation is filled later in positionSnapshot.
        startLocation = IntArray(2)
        targetLocation = IntArray(2)

        view.getLocationOnScreen(startLocation)
        snapshot = view.drawToBitmap()

        if (this.view != null) {
            positionSnapshot()
        }
    }

    private fun positionSnapshot() {
        // Returns quietly while either the view or the bitmap is missing; the other entry point
        // completes the work later.
        val root = view ?: return
        val bitmap = snapshot ?: return

        root.getLocationOnScreen(IntArray(2))
        val imageView = root.findViewById<ImageView>(R.id.snapshot_image)!!

        imageView.getLocationOnScreen(targetLocation)
        // Shifts by the gap between the source and target positions; for example, source (100,
        // 500), target (0, 300) and a 60 px status bar give +100 horizontally and +140 vertically.
        imageView.translationX += startLocation[0] - targetLocation[0]
        imageView.translationY += startLocation[1] - targetLocation[1] - statusBarHeight

        imageView.setImageBitmap(bitmap)

        positioned = true
    }

    private val statusBarHeight: Int
        get() {
            // Looks up the platform's status bar dimension by name; returns 0 when the resource is
            // not found.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0)
                resources.getDimensionPixelSize(resourceId)
            else 0
        }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window fill the screen with a transparent background, so only the
        // inflated layout draws over the underlying screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isClickable = true
        view.setOnClickListener { onBackgroundClick(it) }

        val target = view.findViewById<View>(R.id.snapshot_image)!!
        target.setOnClickListener { onTargetClick(it) }

        if (!positioned) {
            positionSnapshot()
        }
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    private fun onTargetClick(view: View) {
        clickListener?.onClick(view)

        // If nobody is listening we just close the dialog
        if (clickListener == null) {
            dismiss()
        }
    }

    companion object {
        private const val ARG_LAYOUT = "layout"
        private val DEFAULT_LAYOUT = R.layout.dialog_selecting

        fun newInstance(
            @LayoutRes layoutRes: Int = DEFAULT_LAYOUT
        ): SelectingDialogFragment {
            val fragment = SelectingDialogFragment()
            fragment.arguments = bundleOf(ARG_LAYOUT to layoutRes)
            return fragment
        }
    }
}
