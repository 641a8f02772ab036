package com.valsafen.android.internal.c50

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that lives as long as the fragment's view: when the view is destroyed,
 * [onClear] gets the value and the property is cleared.
 */
class a<T : Any>(private val onClear: (T) -> Unit) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    constructor(fragment: Fragment, onClear: (T) -> Unit) : this(onClear)

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@a.value?.let(onClear)
                this@a.value = null
            }
        })
    }
}
