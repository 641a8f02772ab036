/*
 * Lazily creates a view binding for an activity and installs it as the content view. The delegate
 * registers as a lifecycle observer when built. On the activity's onCreate it builds the binding
 * if getValue has not already done so, passes its root to setContentView, and unregisters, so this
 * happens once. Both paths share the single binding field, which is never cleared.
 */
package com.valsafen.android.internal.injection

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsafen.android.internal.views.HasRootView as b
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ActivityViewBinding<T : b>(
    private val activity: AppCompatActivity,
    private val initializer: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        if (binding == null) {
            // Only the first access, the one that creates the binding, is checked; later reads
            // return the stored binding from any thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalThreadStateException("This cannot be called from other threads. It should be on the main thread only.")
            }

            binding = initializer(thisRef.layoutInflater)
        }

        return binding!!
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        if (binding == null) {
            binding = initializer(activity.layoutInflater)
        }

        activity.setContentView(binding?.root!!)
        activity.lifecycle.removeObserver(this)
    }
}
