package com.dravono.apps.feature.exhibitors.details

import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.injection.ErrorTextProvider

/** What an exhibitor screen shows: the exhibitor once loaded, and the text of a failure. */
data class ExhibitorState(
    val exhibitor: Exhibitor? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
) : ErrorTextProvider {
    override fun getErrorText(): String? = error
}
