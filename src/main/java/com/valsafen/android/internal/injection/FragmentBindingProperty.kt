package com.valsafen.android.internal.injection

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsafen.android.internal.views.HasRootView as b
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a fragment's view binding while its view exists. The fragment sets it in onCreateView;
 * when the view is destroyed, [clearBinding] runs and the binding is dropped, after onDestroyView
 * has had its chance to read it.
 */
internal class FragmentBindingProperty<T : b>(
    private val fragment: Fragment,
    private val clearBinding: (T) -> Unit,
) : ReadWriteProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: throw IllegalStateException(
            "Binding ${property.name} of ${fragment.javaClass.simpleName} is read outside its view's lifetime."
        )

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        binding = value
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                // Posted, because the view's lifecycle ends just before onDestroyView runs.
                Handler(Looper.getMainLooper()).post { release(value) }
            }
        })
    }

    private fun release(value: T) {
        // A binding set again for a new view is kept.
        if (binding === value) {
            clearBinding(value)
            binding = null
        }
    }
}
