/*
 * Immutable snapshot the Me screen renders, changed field by field with copy(). By default there
 * is no error, loading is off and the dialog state is Logout.
 */
package com.dravono.apps.android.ui.me

import com.valsafen.android.internal.injection.ViewState
import com.valsafen.android.internal.screen.MeScreenComponent
import kotlinx.collections.immutable.ImmutableList

data class MeViewState(
    override val errorMessage: String? = null,
    val meScreenComponents: ImmutableList<MeScreenComponent>,
    val isLoading: Boolean = false,
    val meDialogState: MeDialogState = MeDialogState.Logout
) : ViewState
