/*
 * Ties a popup's lifetime to the destruction of a lifecycle owner.
 */
package com.valsafen.android.internal.j50

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravono.apps.core.ui.widget.NotificationPopupView

/** Dismisses a notification popup when its activity is destroyed. */
class NotificationLifecycleObserver(private val view: NotificationPopupView) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing itself means the observer runs once and the lifecycle stops holding the popup
        // view.
        owner.lifecycle.removeObserver(this)
        view.dismiss()
    }
}
