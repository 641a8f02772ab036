package com.valsafen.android.internal.injection

import androidx.fragment.app.Fragment
import com.valsafen.android.internal.views.HasRootView as b

/** The fragment view binding delegate under its short name. */
object m {
    /** A binding of [fragment]'s view; [clearBinding] runs on it when the view goes. */
    @JvmStatic
    internal fun <T : b> a(fragment: Fragment, clearBinding: (T) -> Unit): FragmentBindingProperty<T> = FragmentBindingProperty(fragment, clearBinding)

    /** A binding of [fragment]'s view that needs no clearing. */
    @JvmStatic
    internal fun <T : b> b(fragment: Fragment): FragmentBindingProperty<T> = FragmentBindingProperty(fragment) {}
}
