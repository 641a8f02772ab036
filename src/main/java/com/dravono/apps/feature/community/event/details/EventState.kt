/*
 * Holds the event home's whole screen state as one immutable value. Alongside the stored fields it
 * exposes read-only aliases and two derived values, so readers need no logic of their own.
 * getErrorText returns errorMessage for the m0 interface.
 */
package com.dravono.apps.feature.community.event.details

import com.valsafen.android.internal.community.event.j0
import com.valsafen.android.internal.j90.h

/**
 * The event home's state, as EventViewModel posts it; the names EventFragment reads it under
 * follow the constructor.
 */
data class EventState(
    val eventName: String?,
    val eventItems: List<h>,
    val layoutType: j0 = j0.LIST,
    val endTabItemChildren: List<h>? = null,
    val isLoading: Boolean = false,
    val isButtonVisible: Boolean = false,
    val buttonState: com.valsafen.android.internal.s90.p? = null,
    val eventAdState: com.valsafen.android.internal.j90.c? = null,
    val timezoneSetting: Boolean = false,
    val userPromptStateItem: UserPromptState = UserPromptState.None,
    val isFeedbackIconVisible: Boolean = false,
    val errorMessage: String? = null,
    val coloring: com.valsafen.android.internal.b50.a? = null,
    val isScanVisible: Boolean = false,
) : com.valsafen.android.internal.injection.m0 {
    /**
     * Each alias returns a constructor field, so renaming a field means changing only its alias;
     * userTerms, for example, reads buttonState.
     */
    val subtitle: String? get() = eventName
    val items: List<h> get() = eventItems
    val viewMode: j0 get() = layoutType
    val isRefreshing: Boolean get() = isLoading
    val advertisement: com.valsafen.android.internal.j90.c? get() = eventAdState
    val userTerms: com.valsafen.android.internal.s90.p? get() = buttonState
    val shouldShowFeedback: Boolean get() = isFeedbackIconVisible

    /** A link the home was opened with is followed once the event is loaded. */
    val shouldResolveDeeplink: Boolean get() = eventName != null && !isLoading

    /**
     * Join gives Joinable, which EventColoringHelper.bind turns into a visible join prompt card;
     * None gives Default.
     */
    val colorScheme: EventColorScheme
        get() = if (userPromptStateItem is UserPromptState.Join) EventColorScheme.Joinable else EventColorScheme.Default

    override fun getErrorText(): String? = errorMessage
}
