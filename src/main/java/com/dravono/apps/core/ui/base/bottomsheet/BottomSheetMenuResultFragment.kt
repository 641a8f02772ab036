package com.dravono.apps.core.ui.base.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.MenuRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valsafen.android.internal.bottomsheet.BottomMenuAdapter
import com.valsafen.android.internal.bottomsheet.BottomSheetDialogLauncher
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuItem
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuLoader
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuParams
import com.valsafen.android.internal.bottomsheet.BottomSheetRequestKeys
import com.valsafen.android.internal.databinding.FragmentBottomSheetMenuBinding
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.ui.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * A bottom sheet menu fragment that reports the selected menu item through a
 * [BottomSheetDialogLauncher] rather than listener callbacks.
 */
@AndroidEntryPoint
class BottomSheetMenuResultFragment() : Hilt_BottomSheetMenuResultFragment() {

    /**
     * Stored when the view is created and read in onViewCreated.
     */
    private var binding by viewBinding<FragmentBottomSheetMenuBinding>()

    /**
     * The list of menu items to display to the user.
     */
    private val menuItems by lazy {
        // Loaded on first use from the menu id in the arguments. The list is not filtered, so
        // every item in the menu is shown.
        BottomSheetMenuLoader.load(requireContext(), requireArguments().getInt(ARG_MENU))
    }

    /**
     * The identifier of the requester, handed to the result dispatcher.
     */
    private val identifier by lazy { requireNotNull(requireArguments().getParcelable<Parcelable>(ARG_IDENTIFIER)) }

    /**
     * The request key prefix used to build the result request keys.
     */
    private val requestPrefix by lazy {
        // Fails on first use if no prefix was supplied; the factory always supplies one.
        requireNotNull(requireArguments().getString(ARG_REQUEST_PREFIX))
    }

    /**
     * UI configuration parameters for the menu.
     */
    private val uiParams by lazy {
        // Arguments without params fall back to the default [BottomSheetMenuParams].
        requireArguments().getParcelable<BottomSheetMenuParams>(ARG_UI_PARAMS)
            ?: BottomSheetMenuParams()
    }

    /**
     * The dispatcher used to send menu results.
     */
    private val resultDispatcher by lazy {
        // Built from the prefix and the identifier, so touching it first forces both to be
        // present.
        BottomSheetDialogLauncher<Parcelable>(
            BottomSheetRequestKeys(requestPrefix),
            identifier
        )
    }

    /**
     * Selects the menu theme for this fragment.
     */
    override fun getTheme(): Int = requireArguments().getInt(ARG_THEME, R.style.BottomSheetMenuTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        return FragmentBottomSheetMenuBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // Runs once the dialog is shown, not when it is created.
                this@BottomSheetMenuResultFragment.notifyShown()
            }

            // Remove the dimmed background unless uiParams asks for it
            if (!uiParams.dimBackground) {
                // FLAG_DIM_BEHIND is cleared on the dialog window only when dimBackground is
                // false.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun onDestroyView() {
        (dialog)?.setOnShowListener(null)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reported on every dismissal, after any item result sent in onMenuItemClicked.
        resultDispatcher.hide(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is made each time the view is created, and it always gets the same
        // cached items.
        val adapter = BottomMenuAdapter(this, this::onMenuItemClicked)
        adapter.submitList(menuItems)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    /**
     * Notifies the result dispatcher that the menu is now visible.
     */
    private fun notifyShown() {
        resultDispatcher.show(this)
    }

    /**
     * Handles a menu item click by dispatching the selection result and dismissing the menu.
     *
     * @param item The menu item that was clicked.
     */
    private fun onMenuItemClicked(item: BottomSheetMenuItem) {
        // The item result is sent before dismiss(), so it arrives ahead of the result sent from
        // onDismiss.
        resultDispatcher.showWithMenuId(this, item.id)
        dismiss()
    }

    companion object {
        internal const val ARG_THEME = "theme"
        internal const val ARG_MENU = "menu"
        internal const val ARG_IDENTIFIER = "identifier"
        internal const val ARG_REQUEST_PREFIX = "requestPrefix"
        internal const val ARG_UI_PARAMS = "uiParams"

        /**
         * Creates a new instance of [BottomSheetMenuResultFragment].
         *
         * @param menuRes The menu resource ID for the menu items to display.
         * @param themeRes The theme resource ID to style the menu (default: R.style.BottomSheetMenuTheme).
         * @param identifier The identifier handed to the result dispatcher.
         * @param requestKeyPrefix The request key prefix for the result request keys.
         * @param uiParams UI configuration parameters for the menu (default: BottomSheetMenuParams()).
         * @return A new [BottomSheetMenuResultFragment] instance with the specified configuration.
         */
        operator fun <T : Parcelable> invoke(
            @MenuRes menuRes: Int,
            @StyleRes themeRes: Int = R.style.BottomSheetMenuTheme,
            identifier: T,
            requestKeyPrefix: String,
            uiParams: BottomSheetMenuParams = BottomSheetMenuParams()
        ): BottomSheetMenuResultFragment =
            BottomSheetMenuResultFragment().apply {
                // Every setting goes into the arguments so the fragment can be rebuilt from them
                // after recreation.
                arguments = buildArguments<T>(
                    menu = menuRes,
                    theme = themeRes,
                    requestKeyPrefix = requestKeyPrefix,
                    identifier = identifier,
                    uiParams = uiParams
                )
            }

        /**
         * Builds the fragment arguments bundle with all necessary menu configuration.
         *
         * @param menu The menu resource ID for the menu items to display.
         * @param theme The theme resource ID to style the menu.
         * @param identifier The identifier handed to the result dispatcher.
         * @param requestKeyPrefix The request key prefix for the result request keys.
         * @param uiParams UI configuration parameters for the menu.
         * @return A [Bundle] containing all fragment arguments.
         */
        private fun <T : Parcelable> buildArguments(
            @MenuRes menu: Int,
            @StyleRes theme: Int,
            identifier: T,
            requestKeyPrefix: String,
            uiParams: BottomSheetMenuParams
        ): Bundle = Bundle().apply {
            putInt(ARG_MENU, menu)
            putInt(ARG_THEME, theme)
            // The identifier is stored as a Parcelable; its concrete type T is not kept, and it is
            // read back as a plain Parcelable.
            putParcelable(ARG_IDENTIFIER, identifier)
            putString(ARG_REQUEST_PREFIX, requestKeyPrefix)
            putParcelable(ARG_UI_PARAMS, uiParams)
        }
    }
}
