// Stand-in for androidx.compose.ui:ui-tooling-preview (not served by the registry).
package androidx.compose.ui.tooling.preview

import kotlin.reflect.KClass

/** Marks a preview parameter whose values come from [provider]. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class PreviewParameter(
    val provider: KClass<out PreviewParameterProvider<*>>,
    val limit: Int = Int.MAX_VALUE,
)
