/*
 * Hosts a navigation graph and keeps one action-bar toolbar in sync with the visible fragment.
 * onCreate inflates the binding and installs the default toolbar, and a subclass then calls
 * initNav to load its graph. Each time a child fragment's view is created, that fragment's own
 * toolbar or the default one becomes current. Title and subtitle are cached in fields so that
 * setToolbar can reapply them to whichever toolbar takes over.
 */
package com.dravono.apps.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.valsafen.android.internal.b40.f
import androidx.navigation.NavGraph as k0
import androidx.navigation.NavController as w
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.e70.b
import com.valsafen.android.internal.l60.a
import com.valsafen.android.internal.n.n0

abstract class AbstractNavActivity<S : m0, VM : BaseViewModel<S>> :
    MvvmActivity<S, VM>(), f0 {
    private lateinit var binding: a

    private var currentToolbar: Toolbar? = null

    private var title: String? = null

    private var subtitle: CharSequence? = null

    // Background of the toolbars, when the screen has its own colour
    protected var toolbarColor: Int? = null

    // Start arguments handed to the navigation graph
    protected open val navArguments: Bundle? = null

    @n0
    protected abstract fun getNavGraphResId(): Int

    override fun Y(): Toolbar? = currentToolbar

    open fun setToolbar(value: Toolbar?) {
        // Returning early on the same toolbar skips a repeat of the action bar setup and the menu
        // invalidation.
        if (currentToolbar == value) {
            return
        }

        currentToolbar = value
        // Falls back to the activity title when p was never called; it is captured now because the
        // posted lambda runs later.
        val title = this.title ?: getTitle()
        setSupportActionBar(Y())
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The colours are applied only when both the toolbar and the colour are non-null.
        getToolbarTitleColor()?.let { value?.setTitleTextColor(it) }
        toolbarColor?.let { value?.setBackgroundColor(it) }

        invalidateOptionsMenu()
        // The default toolbar's container is only shown while that toolbar is in use
        val isDefaultToolbar = value == binding.b.c_3.b
        // Hides the default container whenever a fragment supplies its own toolbar.
        binding.b.root.visibility = if (isDefaultToolbar) View.VISIBLE else View.GONE

        // With a null toolbar nothing is posted, and the title is only set once it can be applied.
        value?.post {
            value.setTitle(title)
        }
        // The subtitle is reapplied only if it was set earlier through o.
        subtitle?.let {
            Y()?.b(it, getToolbarTitleColor())
        }
    }

    /**
     * findNavController throws IllegalStateException if the view with that id has no NavController
     * attached.
     */
    fun getNavController(): w = androidx.navigation.Navigation.findNavController(this, f.j.w5)

    /**
     * Stores the title so that later toolbar switches reuse it, and sets it on the current toolbar
     * in a post.
     */
    override fun p(title: String) {
        this.title = title
        Y()?.post {
            Y()?.setTitle(title)
        }
    }

    /**
     * Unlike the title, the subtitle is applied at once, without a post.
     */
    override fun o(subtitle: CharSequence) {
        this.subtitle = subtitle
        Y()?.b(subtitle, getToolbarTitleColor())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = a.c(layoutInflater)
        setContentView(binding.root)
        // The action bar exists from the start, before any navigated fragment offers a toolbar.
        applyDefaultToolbar()
    }

    /**
     * Must be called after this onCreate has run, since it reads binding, which is lateinit and
     * throws before it is assigned.
     */
    protected fun initNav(onNavGraphInflatedAction: k0.() -> Unit = {}) {
        val navHostFragment = binding.c_3.getFragment<NavHostFragment>()
        val navController = navHostFragment.navController

        val inflater = navController.navInflater
        val navGraph = inflater.inflate(getNavGraphResId())
        // The hook runs before setGraph, so its edits to the graph take effect on the first
        // destination.
        onNavGraphInflatedAction.invoke(navGraph)

        // Registered before setGraph so the first fragment's view creation is caught; false limits
        // it to direct children of the nav host.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                updateToolbarForFragment(f)
            }
        }, false)

        navController.setGraph(navGraph, navArguments)
    }

    private fun updateToolbarForFragment(fragment: Fragment) {
        // A fragment implementing g0 with a non-null p1() provides its own toolbar, and any other
        // fragment gets the default one.
        if (fragment is g0 && fragment.p1() != null) {
            setToolbar(fragment.p1())
        } else {
            applyDefaultToolbar()
        }
    }

    private fun applyDefaultToolbar() {
        setToolbar(binding.b.c_3.b)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Tries the graph first and falls back to super when there is no destination to go up to.
        return getNavController().navigateUp() || super.onSupportNavigateUp()
    }
}
