// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.shared

import io.refiner.shared.api.Environment

/** What the SDK tells its server about itself. */
interface AppInfo {
    val appId: String
    val sdkVersion: String
    val osVersion: String
    val platform: String
    val environment: Environment
}
