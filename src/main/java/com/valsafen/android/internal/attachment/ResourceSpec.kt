/*
 * Says which string resources a system message uses: one fixed string, or singular, plural and
 * current-user variants. AttachmentTextConverter picks among the variants by attachment count and
 * identity.
 */
package com.valsafen.android.internal.attachment

sealed class ResourceSpec {
    data class SingleResource(
        @com.valsafen.android.internal.n.g1 val singleStringRes: Int
    ) : ResourceSpec()

    data class MultipleResources(
        @com.valsafen.android.internal.n.g1 val singularStringRes: Int,
        @com.valsafen.android.internal.n.g1 val pluralStringRes: Int,
        @com.valsafen.android.internal.n.g1 val youStringRes: Int,
    ) : ResourceSpec()
}
