package com.valsafen.android.internal.injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

/**
 * Checks whether the fragment tree is ready for menu invalidation.
 *
 * Traverses the fragment tree and queries [MenuReadyAware] fragments
 * for their readiness state.
 */
class MenuInvalidationChecker @Inject constructor() {

    /**
     * Checks if all fragments in the hierarchy are ready for menu invalidation.
     *
     * @param fragmentManager The fragment manager to check.
     * @return true if all fragments are ready, false otherwise.
     */
    fun areFragmentsReady(fragmentManager: FragmentManager): Boolean {
        // An empty fragment list counts as ready, since all() on an empty list is true.
        return fragmentManager.fragments.all { fragment ->
            isFragmentTreeReady(fragment)
        }
    }

    /**
     * Checks if a fragment and its children are ready for menu invalidation.
     *
     * @param fragment The fragment to check.
     * @return true if the fragment and all its descendants are ready.
     */
    private fun isFragmentTreeReady(fragment: Fragment): Boolean {
        // Fragments without a host (not attached) are ready
        if (fragment.host == null) {
            // A fragment with no host cannot show menu items, so it never blocks invalidation.
            return true
        }

        // Check if this fragment is MenuReadyAware and not ready
        if (fragment is MenuReadyAware && !fragment.isReadyForMenu()) {
            // One fragment that is not ready makes the whole tree not ready, so its children are
            // skipped.
            return false
        }

        // Check all child fragments recursively
        val children = fragment.childFragmentManager.fragments
        if (children.isEmpty()) {
            return true
        }

        // Recursion follows child fragment managers, so readiness is checked at every nesting
        // depth.
        return children.all { child -> isFragmentTreeReady(child) }
    }
}
