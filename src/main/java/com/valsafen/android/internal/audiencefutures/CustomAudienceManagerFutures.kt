package com.valsafen.android.internal.audiencefutures

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.valsafen.android.internal.uc.CustomAudienceManager
import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest
import com.valsafen.android.internal.futureadapter.asListenableFuture
import kotlinx.coroutines.CoroutineScope

/**
 * Future-based access to the custom audience manager.
 */

abstract class CustomAudienceManagerFutures {

    /**
     * Adds the device to a custom audience
     *
     * @param request An object that stores the information required to join a
     * custom audience on device.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract fun joinCustomAudienceAsync(request: JoinCustomAudienceRequest): ListenableFuture<Unit>

    /**
     * Removes the device from the custom audience
     *
     * @param request An object that stores the information required to leave a
     * custom audience on device.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest): ListenableFuture<Unit>

    /**
     * Wraps a custom audience manager and turns each manager call into a ListenableFuture.
     */
    private class Api33Ext4JavaImpl(private val mCustomAudienceManager: CustomAudienceManager?) :
        CustomAudienceManagerFutures() {

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun joinCustomAudienceAsync(request: JoinCustomAudienceRequest): ListenableFuture<Unit> {
            // Each call gets its own scope on the Default dispatcher, so the work runs off the
            // caller's thread and is tied to no lifecycle; the future carries the call's result or
            // exception.
            return CoroutineScope(Dispatchers.Default)
                .async {
                    // Never null for instances from createFor, which builds this class only with a
                    // non-null manager.
                    mCustomAudienceManager!!.joinCustomAudience(request)
                }.asListenableFuture()
        }

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default)
                .async {
                    mCustomAudienceManager!!.leaveCustomAudience(request)
                }.asListenableFuture()
        }
    }

    companion object {
        /**
         * Create [CustomAudienceManagerFutures] for given [Context]
         *
         * @return a [CustomAudienceManagerFutures] if the underlying custom audience
         * manager is available, null otherwise
         */
        @JvmStatic
        public fun createFor(context: Context): CustomAudienceManagerFutures? {
            // When obtain yields null the manager is unavailable, and no wrapper is created.
            val manager = CustomAudienceManager.obtain(context)
            if (manager != null) return Api33Ext4JavaImpl(manager)
            return null
        }
    }
}
