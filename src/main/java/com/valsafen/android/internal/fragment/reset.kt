package com.valsafen.android.internal.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A view-scoped property (typically a view binding): set it in onCreateView; when the view is
 * destroyed [onReset] runs with the old value and the property is cleared.
 */
fun <F : Fragment, T : Any> reset(onReset: (T) -> Unit = {}): ReadWriteProperty<F, T> = ViewScopedProperty(onReset)

private class ViewScopedProperty<F : Fragment, T : Any>(private val onReset: (T) -> Unit) : ReadWriteProperty<F, T> {
    private var value: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is only available while the view exists")

    override fun setValue(thisRef: F, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                val old = this@ViewScopedProperty.value
                if (old === value) {
                    this@ViewScopedProperty.value = null
                    onReset(old)
                }
            }
        })
    }
}
