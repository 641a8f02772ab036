package com.valsafen.android.internal.base

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.valsafen.android.internal.views.HasRootView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for an activity's view binding: inflated on first read, on the main thread,
 * and made the content view at once. A content view the base class set before (same layout) is
 * replaced, so fragments added to its containers later land in the bound views.
 */
class ActivityViewBindingDelegate<T : HasRootView>(
    private val activity: AppCompatActivity,
    private val inflate: (LayoutInflater) -> T,
) : ReadOnlyProperty<AppCompatActivity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        binding?.let { return it }
        check(Looper.myLooper() == Looper.getMainLooper()) { "The view binding is only available on the main thread." }
        return inflate(activity.layoutInflater).also {
            binding = it
            activity.setContentView(it.root)
        }
    }
}
