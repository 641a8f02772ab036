/*
 * Shows a loader as a dialog, either alone (minimal) or with an optional title and a message. The
 * factory methods decide which by what they put in the arguments bundle. onCreateView inflates one
 * of two bindings into a DialogViews holder, onViewCreated fills in the texts, onStart sizes the
 * window of the minimal variant and onResume starts the loader. The holder is cleared in
 * onDestroyView, so requireViews throws outside the view lifecycle.
 */
package com.dravono.apps.core.ui.base.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.dravono.apps.core.ui.base.DialogFragment
import com.dravono.apps.core.ui.widget.DravonoLoader
import com.valsafen.android.internal.extensions.setTextOrHide
import com.valsafen.android.internal.databinding.ProgressDetailedBinding
import com.valsafen.android.internal.databinding.ProgressMinimalBinding

class ProgressDialogFragment : DialogFragment() {

    companion object {

        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"
        private const val MINIMAL_KEY = "minimal"

        /**
         * Stored when no title is given; onViewCreated hides the title when it reads this value.
         */
        private const val NO_RESOURCE = -1

        fun create(@StringRes message: Int, @StringRes title: Int? = null, cancelable: Boolean = false): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                isCancelable = cancelable
                // No minimal key is written, so minimal reads false and the detailed layout is
                // used.
                arguments = bundleOf(
                    TITLE_KEY to (title ?: NO_RESOURCE),
                    MESSAGE_KEY to message
                )
            }
        }

        @JvmStatic
        fun createMinimal(cancelable: Boolean = false): ProgressDialogFragment {
            return ProgressDialogFragment().apply {
                isCancelable = cancelable
                // No title or message is stored; the minimal layout has no text views, so they are
                // never read.
                arguments = bundleOf(MINIMAL_KEY to true)
            }
        }
    }

    /**
     * Read once on first use; Bundle.getInt yields 0 when the key is absent.
     */
    private val messageResId by lazy { arguments?.getInt(MESSAGE_KEY) }
    private val titleResId by lazy { arguments?.getInt(TITLE_KEY) }
    /**
     * False when there are no arguments or the key is absent.
     */
    private val minimal by lazy { arguments?.getBoolean(MINIMAL_KEY) ?: false }

    private var views: DialogViews? = null
    private val requireViews: DialogViews
        get() {
            // Throws IllegalArgumentException before onCreateView or after onDestroyView.
            return requireNotNull(views)
        }

    override fun dismiss() {
        // Only dismiss while attached to a fragment manager.
        if (fragmentManager != null) {
            super.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = if (minimal) {
            with(ProgressMinimalBinding.inflate(inflater, container, false)) {
                // A null detailedViews makes onViewCreated skip the text setup.
                DialogViews(root, loader, null)
            }
        } else {
            with(ProgressDetailedBinding.inflate(inflater, container, false)) {
                DialogViews(root, loader, DetailedViews(titleText, messageText))
            }
        }
        return requireViews.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        views = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        requireViews.loader.show()
    }

    override fun onStart() {
        super.onStart()
        if (minimal) {
            // Shrinks the minimal dialog to its content instead of the default dialog width.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireViews.detailedViews?.let {
            it.messageText.setTextOrHide(messageResId)
            // titleResId is null only when the fragment has no arguments.
            if (titleResId == null || titleResId == NO_RESOURCE) {
                it.titleText.visibility = View.GONE
            } else {
                it.titleText.setText(titleResId!!)
            }
        }
    }
}

private class DetailedViews(val titleText: TextView, val messageText: TextView)

private class DialogViews(
    val root: ViewGroup,
    val loader: DravonoLoader,
    val detailedViews: DetailedViews?
)
