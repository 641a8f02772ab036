// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.shared

import io.refiner.AndroidLibraryInfo
import io.refiner.Refiner
import io.refiner.shared.model.RefinerConfigs
import io.refiner.ui.RefinerSurveyViewModel
import kotlin.reflect.KClass

/**
 * The SDK's object container, under the relocated member names its sources call: the application
 * (d), its scope registry (K), root scope (h) and lookup by type (o) are all this one object.
 */
class LibKoin internal constructor() {
    private val configs = RefinerConfigs()

    fun d(): LibKoin = this

    fun K(): LibKoin = this

    fun h(): LibKoin = this

    fun o(type: KClass<*>, qualifier: Any?, parameters: Any?): Any = when (type) {
        AppInfo::class -> AndroidLibraryInfo
        RefinerConfigs::class -> configs
        RefinerSurveyViewModel::class -> Refiner.INSTANCE.viewModel
        else -> throw IllegalArgumentException("No definition for $type")
    }
}
