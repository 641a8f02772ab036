/*
 * Two callbacks: one receives an id string, the other takes nothing.
 */
package com.valsafen.android.internal.factory

interface AdEventListener {
    fun onAdStarted(adId: String)
    fun onAdCompleted()
}
