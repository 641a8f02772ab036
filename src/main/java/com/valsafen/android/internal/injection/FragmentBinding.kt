/*
 * Extension that creates a FragmentBindingProperty for this fragment, passing clearBinding, which
 * does nothing by default.
 */
package com.valsafen.android.internal.injection

import androidx.fragment.app.Fragment
import com.valsafen.android.internal.views.HasRootView as b

internal fun <T : b> Fragment.viewBinding(clearBinding: (T) -> Unit = {}): FragmentBindingProperty<T> {
    return FragmentBindingProperty(this, clearBinding)
}
