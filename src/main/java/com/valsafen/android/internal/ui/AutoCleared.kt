package com.valsafen.android.internal.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value of a fragment's view (a binding) that is handed to [onClear] and dropped when the view is destroyed. */
fun <T : Any> Fragment.autoCleared(onClear: (T) -> Unit = {}): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            checkNotNull(value) { "${property.name} is read outside the fragment's view" }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value?.let(onClear)
            value = null
        }
    }
