/*
 * Turns a ButtonState into the drawable and color resource pair the button shows, with Hidden
 * giving null instead of a pair; as an expression, the when must cover every state.
 */
package com.valsafen.android.internal.button

import com.dravono.apps.maps.ButtonState
import com.dravono.apps.maps.R
import com.valsafen.android.internal.icon.IconPair

object ButtonStateMapper {
    fun iconsFor(buttonState: ButtonState): IconPair? = when (buttonState) {
        ButtonState.Hidden -> null // do not show any icons

        ButtonState.Disabled -> IconPair(
            tick = R.drawable.ic_disabled,
            pane = R.color.button_disabled,
        )

        ButtonState.Active -> IconPair(
            tick = R.drawable.ic_location,
            pane = R.color.button_active,
        )

        // Uses the same drawable as Active, so only the color tells the two states apart.
        ButtonState.Inactive -> IconPair(
            tick = R.drawable.ic_location,
            pane = R.color.button_default,
        )

        ButtonState.Loading -> IconPair(
            tick = R.drawable.ic_loading,
            pane = R.color.button_default,
        )
    }
}
