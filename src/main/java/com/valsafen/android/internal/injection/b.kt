package com.valsafen.android.internal.injection

import androidx.fragment.app.Fragment
import com.valsafen.android.internal.views.HasRootView

/** The view-binding delegate under another short name (see [a]); [destroyAction] runs when the view goes. */
internal fun <T : HasRootView> Fragment.b(destroyAction: (T) -> Unit = {}): FragmentBindingProperty<T> =
    FragmentBindingProperty(this, destroyAction)
