/*
 * Supplies constant library identity, SDK version, platform and production environment to the
 * shared AppInfo contract; only the OS version comes from the device, read on each access.
 */
package io.refiner

import android.os.Build
import io.refiner.shared.AppInfo
import io.refiner.shared.api.Environment

object AndroidLibraryInfo : AppInfo {
    override val appId: String
        get() = "io.refiner"
    override val sdkVersion: String
        get() = "1.3.6"
    override val osVersion: String
        get() = Build.VERSION.RELEASE
    override val platform: String
        get() = "android"
    override val environment: Environment
        get() = Environment.PROD
}
