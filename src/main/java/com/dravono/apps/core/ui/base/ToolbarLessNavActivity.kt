/*
 * Base activity with no fixed toolbar: it hosts a NavHostFragment in container f.j.w5 and adopts
 * the toolbar of whichever destination is current. After the host commits, each child back stack
 * change reaches onNavFragmentChanged. That method syncs the toolbar when the destination already
 * has a view and moves a start observer onto the destination, so one whose view appears later
 * syncs at onStart. Either path calls markReady while ready is false. The adopted toolbar is
 * exposed through the toolbar property.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.valsafen.android.internal.b40.f
import androidx.navigation.NavController as w
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.n.n0

abstract class ToolbarLessNavActivity<S : m0, VM : BaseViewModel<S>> :
  MvvmActivity<S, VM>() {

  /**
   * Compared by identity in syncToolbar so that setup is skipped when the same toolbar comes back.
   */
  private var currentToolbar: Toolbar? = null
  private var currentFragment: Fragment? = null
  /**
   * Checked before each markReady call, so with the default markReady that call happens once.
   */
  private var ready = false

  open fun getLayoutId() = f.m.D

  /**
   * Looked up on every access, so it needs the content view set in onCreate.
   */
  val navController: w
    get() = androidx.navigation.Navigation.findNavController(this, f.j.w5)

  @n0
  protected abstract fun getNavGraphId(): Int

  protected open fun getNavArguments(): Bundle? = null

  /** A host restored with the activity is kept, with its destinations; otherwise a new one starts. */
  protected fun setupNavHost() {
    (supportFragmentManager.findFragmentById(f.j.w5) as? NavHostFragment ?: NavHostFragment.create(getNavGraphId(), getNavArguments())).also { navHostFragment ->
      supportFragmentManager.beginTransaction()
        .replace(f.j.w5, navHostFragment)
        .setPrimaryNavigationFragment(navHostFragment)
        .runOnCommit {
          // Follow later back stack changes, then sync with the current destination right away.
          navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            onNavFragmentChanged(navHostFragment.childFragmentManager.primaryNavigationFragment)
          }
          onNavFragmentChanged(navHostFragment.childFragmentManager.primaryNavigationFragment)
        }
        .commit()
    }
  }

  /**
   * Moves startObserver from the previous fragment to the new one; a null destination only
   * detaches it.
   */
  open fun onNavFragmentChanged(destinationFragment: Fragment?) {
    if (destinationFragment?.view != null) {
      syncToolbar(destinationFragment)
      if (!ready) {
        markReady()
      }
    }
    currentFragment?.lifecycle?.removeObserver(startObserver)
    currentFragment = destinationFragment
    destinationFragment?.lifecycle?.addObserver(startObserver)
  }

  open fun markReady() {
    ready = true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set before setupNavHost so that container f.j.w5 exists for the
    // transaction.
    setContentView(getLayoutId())
    setupNavHost()
  }

  private val startObserver = object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      super.onStart(owner)
      // Uses currentFragment rather than owner, so it syncs whichever destination is current at
      // that moment.
      syncToolbar(currentFragment)
      if (!ready) {
        markReady()
      }
    }
  }

  /**
   * Example: a g0 whose p1() is the toolbar already held returns early, while any non-g0 fragment
   * clears the action bar and the toolbar.
   */
  private fun syncToolbar(fragment: Fragment?) {
    if (fragment is g0) {
      if (currentToolbar != null && currentToolbar === fragment.p1()) {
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
    // The nav graph handles Up first, and the activity default runs only when navigateUp returns
    // false.
    return navController.navigateUp() || super.onSupportNavigateUp()
  }

  open fun setToolbar(toolbar: Toolbar?) {
    this.currentToolbar = toolbar
  }

  /**
   * Read by MvvmFragment.getToolbar for fragments hosted here.
   */
  override val toolbar: Toolbar? get() = currentToolbar

  protected open fun onToolbarSet(toolbar: Toolbar?) {}

  protected fun getCurrentFragment() = currentFragment

  /**
   * Replaces currentFragment without moving startObserver, which stays on the fragment that held
   * it.
   */
  protected fun setCurrentFragment(fragment: Fragment?) {
    this.currentFragment = fragment
  }
}
