package com.dravono.apps.core.ui.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.resources4.w
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.n.n0

abstract class ToolbarLessNavActivity<S : m0, VM : BaseViewModel<S>> :
  MvvmActivity<S, VM>() {

  private var toolbar: Toolbar? = null
  private var currentFragment: Fragment? = null
  private var ready = false

  open fun getLayoutId() = f.m.D

  val navController: w
    get() = com.valsafen.android.internal.bc.b.a(this, f.j.w5)

  @n0
  protected abstract fun getNavGraphId(): Int

  protected open fun getNavArguments(): Bundle? = null

  protected fun setupNavHost() {
    NavHostFragment.b(getNavGraphId(), getNavArguments()).also { navHostFragment ->
      supportFragmentManager.v()
        .C(f.j.w5, navHostFragment)
        .P(navHostFragment)
        .G {
          // Follow later back stack changes, then sync with the current destination right away.
          navHostFragment.childFragmentManager.q {
            // Runs on every back stack change of the nav host's children.
            onNavFragmentChanged(navHostFragment.childFragmentManager.R0())
          }
          // The listener fires only on later changes, so the current primary fragment is synced
          // once the commit has run.
          onNavFragmentChanged(navHostFragment.childFragmentManager.R0())
        }
        .q()
    }
  }

  /**
   * A destination whose view already exists is synced now; otherwise syncing waits for its onStart
   * via startObserver.
   */
  open fun onNavFragmentChanged(destinationFragment: Fragment?) {
    if (destinationFragment?.view != null) {
      syncToolbar(destinationFragment)
      if (!ready) {
        markReady()
      }
    }
    // The observer moves from the previous fragment to the new one, so only the current fragment
    // can resync the toolbar.
    currentFragment?.lifecycle?.g(startObserver)
    currentFragment = destinationFragment
    destinationFragment?.lifecycle?.c(startObserver)
  }

  open fun markReady() {
    ready = true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(getLayoutId())
    setupNavHost()
  }

  /**
   * Covers fragments whose view was not ready when they became current.
   */
  private val startObserver = object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      super.onStart(owner)
      syncToolbar(currentFragment)
      if (!ready) {
        markReady()
      }
    }
  }

  private fun syncToolbar(fragment: Fragment?) {
    if (fragment is g0) {
      // Skips resetting when the action bar is already this toolbar, avoiding repeated
      // setSupportActionBar calls on each start.
      if (supportActionBar === fragment.p1()) {
        return
      }
      setSupportActionBar(fragment.p1())
      setToolbar(fragment.p1())
      onToolbarSet(fragment.p1())
    } else {
      setSupportActionBar(null)
      setToolbar(null)
      onToolbarSet(null)
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    // Falls back to the default up handling when the nav controller has nothing to pop.
    return navController.w0() || super.onSupportNavigateUp()
  }

  open fun setToolbar(toolbar: Toolbar?) {
    this.toolbar = toolbar
  }

  override fun getToolbar() = toolbar

  protected open fun onToolbarSet(toolbar: Toolbar?) {}

  protected fun getCurrentFragment() = currentFragment

  protected fun setCurrentFragment(fragment: Fragment?) {
    this.currentFragment = fragment
  }
}
