/*
 * Base dialog for a screen driven by a view model of state type S. Once its view exists, it
 * renders each emitted state and first shows any error text in that state as a toast. It also
 * passes app coloring changes to onColoringChanged. Both observations use the view's lifecycle, so
 * they stop when the view is destroyed and are made again for each new view.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.extensions.PersonDataSource
import com.valsafen.android.internal.extensions.showToast
import javax.inject.Inject as Injected
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.injection.ErrorTextProvider

abstract class MvvmDialogFragment<S : ErrorTextProvider, VM : BaseViewModel<S>> : DialogFragment() {

    @Injected
    lateinit var appColoringManager: EventConfigProvider

    @Injected
    lateinit var linkHandler: PersonDataSource

    /**
     * Created and started on first access, at the latest in onViewCreated.
     */
    protected val viewModel: VM by lazy { createViewModel().apply { startObserving() } }

    protected open fun onColoringChanged(coloring: ProductColoring) { }

    /**
     * The default throws, so a subclass must override this or onCreateViewForDialog, or creating
     * the view fails.
     */
    open fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = throw IllegalStateException("${javaClass.simpleName} overrides neither createContentView nor onCreateViewForDialog")

    /** The dialog's view; by default [createContentView]'s. Dialogs that build their view in code override this. */
    protected open fun onCreateViewForDialog(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createContentView(inflater, container, savedInstanceState)

    abstract fun createViewModel(): VM

    private fun renderState(state: S) {
        Logger.debug("Rendering state: $state")
        state.getErrorText()?.let { showError(it) }
        onRenderState(state)
    }

    abstract fun onRenderState(state: S)

    open fun showError(errorMessage: String) {
        // Without a context, as after detaching, the error is dropped.
        context?.let { it.showToast(errorMessage) }
    }

    /**
     * Final so that every subclass builds its view through onCreateViewForDialog.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewForDialog(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so a recreated view gets fresh observers and the old ones
        // stop with the old view.
        appColoringManager.e().observe(viewLifecycleOwner) { onColoringChanged(it) }
        viewModel.stateHolder.observe(viewLifecycleOwner, ::renderState)
    }
}
