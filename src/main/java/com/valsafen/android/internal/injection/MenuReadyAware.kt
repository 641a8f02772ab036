package com.valsafen.android.internal.injection

/**
 * Interface for fragments that know the readiness of their children.
 *
 * Implementing this interface lets the fragment report to the menu system
 * whether it is ready for menu invalidation.
 */
interface MenuReadyAware {
    /**
     * Returns true when this fragment is ready for menu invalidation.
     *
     * @return true if ready, false otherwise
     */
    fun isReadyForMenu(): Boolean
}
