package com.valsafen.android.internal.injection

import androidx.fragment.app.Fragment
import com.valsafen.android.internal.views.HasRootView as b

/** The view-binding delegate under its short name; [destroyAction] runs when the view goes. */
internal fun <T : b> Fragment.a(destroyAction: (T) -> Unit = {}): FragmentBindingProperty<T> =
    FragmentBindingProperty(this, destroyAction)
