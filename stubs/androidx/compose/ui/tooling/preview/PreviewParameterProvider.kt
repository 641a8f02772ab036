// Stand-in for androidx.compose.ui:ui-tooling-preview (not served by the registry).
package androidx.compose.ui.tooling.preview

/** The values a preview is rendered with. */
interface PreviewParameterProvider<T> {
    val values: Sequence<T>
    val count: Int get() = values.count()
}
