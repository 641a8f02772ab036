/*
 * Result of resolving the next page: show a given page, or done.
 */
package com.dravono.apps.legacy.phone

import com.valsafen.android.internal.xd0.a

sealed class NextPage {
    data class ShowNextPage(val page: a) : NextPage()
    object Done : NextPage()
}
