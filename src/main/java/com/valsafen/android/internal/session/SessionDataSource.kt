package com.valsafen.android.internal.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The app's view of the device state that screens check before going to the network. */
class SessionDataSource(private val context: Context) {
    fun isOnline(): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isConnected(): Boolean = isOnline()
}
