/*
 * Builds the title and description a permission's info dialog shows, reading both from string
 * resources through the injected context.
 */
package com.valsafen.android.internal.b70

import android.content.Context
import com.dravono.apps.android.R
import com.valsafen.android.internal.a70.e
import com.valsafen.android.internal.permissionmodel.PermissionInfo
import javax.inject.Inject

/** Turns a permission type into the text its info dialog shows. */
class a @Inject constructor(private val context: Context) {

    /**
     * The when has no else branch, so it compiles only while every case of the type has its own
     * texts here.
     */
    fun a(type: e): PermissionInfo = when (type) {
        e.POST_NOTIFICATION -> PermissionInfo(
            context.getString(R.string.permission_notifications_title),
            context.getString(R.string.permission_notifications_description),
        )
    }
}
