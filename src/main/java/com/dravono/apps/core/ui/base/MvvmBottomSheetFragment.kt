/*
 * Base bottom sheet for a screen driven by a view model of state type S. It creates the view model
 * lazily, renders each state the view model emits, and shows any error text in that state as a
 * toast. It also passes app coloring changes to the listeners that have been registered.
 * Subclasses tie Rx subscriptions either to the fragment's whole life or only to its view's life
 * through the two extension functions.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.coloring.ProductColoring
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableBag
import io.reactivex.rxjava3.disposables.Disposable as DisposableResource
import com.valsafen.android.internal.extensions.showToast
import javax.inject.Inject as Injected
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.theming.ColoringOwner

abstract class MvvmBottomSheetFragment<S : ErrorTextProvider, VM : BaseViewModel<S>> :
    BottomSheetDialogFragment(), ColoringOwner {

    @Injected
    lateinit var appColoringManager: EventConfigProvider

    /**
     * Built and started on first access, which onCreate triggers when it observes the state
     * holder, so createViewModel must work by then.
     */
    protected val viewModel: VM by lazy { createViewModel().apply { startObserving() } }
    private val disposeOnDestroyBag = DisposableBag()
    private val disposeOnDestroyViewBag = DisposableBag()
    /**
     * Called in the order added on each coloring change; a listener added twice runs twice, and
     * removeColoringListener drops only one copy of it.
     */
    private val coloringListeners = mutableListOf<(ProductColoring) -> Unit>()

    abstract fun createViewModel(): VM

    /**
     * Returns the same disposable so the call can end a subscription chain; the bag disposes it
     * when cleared.
     */
    protected fun DisposableResource.disposeOnDestroy(): DisposableResource = this.apply { disposeOnDestroyBag.add(this) }
    protected fun DisposableResource.disposeOnDestroyView(): DisposableResource = this.apply { disposeOnDestroyViewBag.add(this) }

    protected open fun onColoringChanged(coloring: ProductColoring) {
        coloringListeners.forEach { listener -> listener.invoke(coloring) }
    }

    override fun addColoringListener(listener: (ProductColoring) -> Unit) {
        coloringListeners.add(listener)
    }

    override fun getColoring(): ProductColoring {
        return appColoringManager.f()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observations are bound to the fragment itself, so they last until onDestroy rather
        // than ending with the view.
        appColoringManager.e().observe(this) {
            // Deliver the change only while a view exists, after pending view work
            this.view?.post { onColoringChanged(it) }
        }
        viewModel.stateHolder.observe(this, ::renderState)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposeOnDestroyBag.clear()
        // The view bag is cleared here too, so subscriptions added to it after the view was
        // destroyed are still disposed.
        disposeOnDestroyViewBag.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposeOnDestroyViewBag.clear()
    }

    override fun removeColoringListener(listener: (ProductColoring) -> Unit) {
        coloringListeners.remove(listener)
    }

    private fun renderState(state: S) {
        Logger.debug("Rendering state: $state")
        // The error is shown before the subclass renders, and again for each state that carries
        // error text.
        state.getErrorText()?.let { showError(it) }
        onRenderState(state)
    }

    abstract fun onRenderState(state: S)

    open fun showError(errorMessage: String) {
        // Without a context, as after detaching, the error is dropped.
        context?.let { it.showToast(errorMessage) }
    }
}
