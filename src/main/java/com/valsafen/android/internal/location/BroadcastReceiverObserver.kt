/*
 * Registers a receiver for [action] when the lifecycle owner starts and unregisters it when it
 * stops, so [listener] hears changes only between the two.
 */
package com.valsafen.android.internal.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Listens to the system broadcast [action] while the screen is started. */
class BroadcastReceiverObserver(
    private val context: Context,
    private val listener: LocationProvidersChangedListener,
    private val action: String,
) : DefaultLifecycleObserver {

    private val receiver = object : BroadcastReceiver() {
        // The intent's contents are ignored; each matching broadcast counts as one change.
        override fun onReceive(context: Context, intent: Intent) = listener.onLocationProvidersChanged()
    }

    override fun onStart(owner: LifecycleOwner) {
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
     * every stop needs an earlier start.
     */
    override fun onStop(owner: LifecycleOwner) = context.unregisterReceiver(receiver)
}
