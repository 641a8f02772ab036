package com.dravono.apps.core.ui.base.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravono.apps.core.ui.base.DefaultBottomSheetFragment
import com.valsafen.android.internal.bottomsheet.BottomMenuAdapter
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuItem
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuLoader
import com.valsafen.android.internal.bottomsheet.BottomSheetMenuViews
import com.valsafen.android.internal.ui.R

/**
 * Base for bottom sheet menus that report selection through [listener]. Subclasses only supply the
 * views through [createBinding]; the list, theme and dialog setup are handled here.
 */
abstract class BottomSheetMenuFragment : DefaultBottomSheetFragment() {

    private var menuBinding: BottomSheetMenuViews? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: BottomSheetMenuViews
        get() = requireNotNull(menuBinding)

    /**
     * Created with the fragment, so the filtered items submitted in onAttach are held here before
     * any view exists.
     */
    private val adapter = BottomMenuAdapter(this, this::onItemClicked)

    open var listener: MenuListener? = null

    /**
     * Initialize the views therein and return them.
     *
     * @param inflater The inflater for the views
     * @param container The container to be used in the inflation
     * @param savedInstanceState This savedInstanceState either can recreate the views or can be used
     * when requiring something from the fragment.
     *
     * @return an instance of the [BottomSheetMenuViews] representing the views to be used
     */
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetMenuViews

    /**
     * Falls back to the default menu theme when the arguments carry no theme.
     */
    override fun getTheme(): Int = requireArguments().getInt(ARG_THEME, R.style.BottomSheetMenuTheme)

    /**
     * Loads the [BottomSheetMenuItem] associated with the fragment's menu.
     * Filters that list with [isItemAllowed] to only give what this implementation allows.
     * Gives that list to the adapter as its new list of items.
     *
     * @param context The context of the list
     */
    @SuppressLint("RestrictedApi")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val menuId = requireArguments().getInt(ARG_MENU)
        // Filtering runs at attach time, so a listener set after onAttach does not change which
        // items are shown.
        val menu = BottomSheetMenuLoader.load(context, menuId).filter(::isItemAllowed)
        adapter.submitList(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the same theme that onCreateDialog passes to the dialog, so both stay in step.
        setStyle(STYLE_NORMAL, theme)
    }

    /**
     * @param savedInstanceState This savedInstanceState either can recreate the views or can be used
     * when requiring something from the fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * Final so the binding is always stored before onViewCreated reads it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBinding(inflater, container, savedInstanceState).also {
            menuBinding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            // Detaches the adapter, which outlives the view, from the recycler view being
            // destroyed.
            recyclerView.adapter = null
        }
        menuBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    /**
     * Checks if an item should be allowed in this [BottomSheetMenuFragment]'s displayed list.
     * Defers it to the [listener]. If no listeners have been injected, the item is allowed.
     *
     * @param item The item to validate
     *
     * @return whether the given [item] should be handled and displayed.
     */
    private fun isItemAllowed(item: BottomSheetMenuItem): Boolean {
        // With no listener, every item is shown.
        return listener?.shouldHandleItem(item) ?: true
    }

    open fun onItemClicked(item: BottomSheetMenuItem) {
        listener?.onItemSelected(item)
        // The listener is told about the item before the sheet is dismissed, so onItemSelected
        // comes before onDismissed.
        dismiss()
    }

    interface MenuListener {
        /**
         * Checks if an item should be displayed by the [BottomSheetMenuFragment].
         *
         * @param item The item to validate
         *
         * @return whether the given [item] should be handled and displayed.
         */
        fun shouldHandleItem(item: BottomSheetMenuItem): Boolean {
            return true
        }

        /**
         * To be called when the item has been selected.
         *
         * @param item The selected item
         */
        fun onItemSelected(item: BottomSheetMenuItem)

        /**
         * Called when the dialog has been dismissed.
         */
        fun onDismissed() = Unit
    }

    internal companion object {
        const val ARG_THEME = "theme"
        const val ARG_MENU = "menu"
    }
}
