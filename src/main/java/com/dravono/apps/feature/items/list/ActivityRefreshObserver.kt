/*
 * A Boolean property delegate that refreshes the owner fragment's activity after each assignment
 * that actually changes the value; assigning the current value again does nothing.
 */
package com.dravono.apps.feature.items.list

import com.valsafen.android.internal.extensions.refreshActivity
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ActivityRefreshObserver(initialValue: Boolean, private val owner: ProductsListFragment) :
    ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (oldValue != newValue) {
            // requireActivity throws if the fragment is not attached when the value changes.
            val activity = owner.requireActivity()
            refreshActivity(activity)
        }
    }
}
