/*
 * Base fragment that creates its view model on first access and then ties coloring updates,
 * one-off UI events and state updates to the view lifecycle in onViewCreated. Each state is
 * logged, any error text it carries as an m0 is shown, and it is stored and passed to renderState.
 * Events go to the host activity when it is an o, or start an activity on access denial.
 * Disposables are held in two groups, one cleared with the view and one with the fragment.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.valsafen.android.internal.b40.c
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.b50.b
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.injection.o
import com.valsafen.android.internal.e70.B0
import com.valsafen.android.internal.e70.b0
import com.valsafen.android.internal.k50.e

abstract class MvvmFragment<S : Any, VM : BaseViewModel<S>> : Fragment(), e {

  @com.valsafen.android.internal.tr0.a
  lateinit var coreUINavigator: c

  @com.valsafen.android.internal.tr0.a
  lateinit var linkHandler: b0

  @com.valsafen.android.internal.tr0.a
  lateinit var appColoringManager: b

  /**
   * Set only in onStateChanged, so reading it before the first state arrives throws because it is
   * lateinit.
   */
  protected lateinit var state: S

  /**
   * Cleared only in onDestroy.
   */
  private val destroyDisposables = com.valsafen.android.internal.dq0.c()
  /**
   * Cleared in onDestroyView and again in onDestroy, so view-bound work ends with each view.
   */
  private val destroyViewDisposables = com.valsafen.android.internal.dq0.c()

  private val coloringListeners = mutableListOf<(a) -> Unit>()

  /**
   * Lazy makes createViewModel run at most once per fragment instance, with startObserving called
   * right after it.
   */
  protected val viewModel: VM by lazy {
    createViewModel().apply { startObserving() }
  }

  abstract fun createViewModel(): VM

  protected fun com.valsafen.android.internal.dq0.e.bindToDestroy(): com.valsafen.android.internal.dq0.e =
    this.also { destroyDisposables.c(it) }

  protected fun com.valsafen.android.internal.dq0.e.bindToDestroyView(): com.valsafen.android.internal.dq0.e =
    this.also { destroyViewDisposables.c(it) }

  /** Disposes [disposable] with the fragment's view. */
  protected fun addDisposable(disposable: com.valsafen.android.internal.dq0.e) {
    disposable.bindToDestroyView()
  }

  /**
   * Listeners run in the order they were added, and adding the same one twice makes it run twice;
   * removal drops one occurrence.
   */
  override fun N(listener: (a) -> Unit) {
    coloringListeners += listener
  }

  override fun r2(listener: (a) -> Unit) {
    coloringListeners -= listener
  }

  override fun V1(): a = appColoringManager.f()

  /** The app's coloring manager, which the app component creates as an [EventConfigProvider]. */
  fun eventConfigProvider(): EventConfigProvider = appColoringManager as EventConfigProvider

  protected open fun getToolbar(): Toolbar? {
    // Null when the host is not an MvvmActivity or has no toolbar.
    return (activity as? MvvmActivity<*, *>)?.toolbar
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are bound to viewLifecycleOwner, so they stop with the view and register again for
    // each new view.
    appColoringManager.e().v(viewLifecycleOwner, ::applyColoring)
    // The !! throws if the event stream ever delivers null.
    viewModel.events.observe(viewLifecycleOwner) { handleEvent(it!!) }
    viewModel.stateHolder.v(viewLifecycleOwner, ::onStateChanged)
  }

  private fun handleEvent(event: UiAction) {
    when (event) {
      is UiAction.ShowLoginInfoPrompt -> showEventId(event.eventId)
      is UiAction.ShowEventRegistrationInfoPrompt -> showMode(event.mode)
      is UiAction.StartLoginProcess -> dispatchEventId(event.eventId)
      is UiAction.StartRegistrationProcess -> dispatchMode(event.mode)
      is UiAction.ShowAccessDeniedPrompt -> startActivity(coreUINavigator.R(requireContext()))
    }
  }

  private fun onStateChanged(state: S) {
    com.valsafen.android.internal.m51.b.a.a("Rendering state: $state")
    (state as? m0)?.getErrorText()?.let {
      showError(it)
    }
    this.state = state
    renderState(state)
  }

  private fun showMode(mode: RegistrationStep) {
    (activity as? o)?.s(mode)
  }

  /**
   * Each of these prompt handlers does nothing when the host activity is not an o.
   */
  private fun showEventId(eventId: String?) {
    (activity as? o)?.w(eventId)
  }

  private fun dispatchEventId(eventId: String?) {
    (activity as? o)?.g(eventId)
  }

  private fun dispatchMode(mode: RegistrationMode) {
    (activity as? o)?.y(mode)
  }

  protected open fun applyColoring(coloring: a) {
    coloringListeners.forEach { it(coloring) }

    // Only fragments that are g0 get their toolbar tinted, and a null p1() skips both calls.
    if (this is g0) {
      p1()?.setTitleTextColor(coloring.h())
      p1()?.let { com.valsafen.android.internal.e70.a(it, coloring) }
    }
  }

  open fun shouldShowToolbar(): Boolean {
    return false
  }

  abstract fun renderState(state: S)

  open fun showError(errorMessage: String) {
    // With no context, because the fragment is detached, the message is dropped.
    context?.B0(errorMessage)
  }

  override fun onDestroy() {
    // Clearing both groups here also ends view-bound disposables that were added after
    // onDestroyView.
    destroyDisposables.e()
    destroyViewDisposables.e()
    super.onDestroy()
  }

  override fun onDestroyView() {
    destroyViewDisposables.e()
    super.onDestroyView()
  }
}
