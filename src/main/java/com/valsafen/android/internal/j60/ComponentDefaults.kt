/*
 * Maps the roles of the current theme scheme onto the color factories of the component library for
 * checkboxes, switches, outlined text fields, buttons and radio buttons. Every function reads
 * `CurrentTheme.colors` and is `@Composable`, so it must run inside composition. It picks up
 * whatever scheme `AppTheme` provided above the caller, or the light scheme when none is provided.
 * Each call passes only some named colors, and the library's own defaults fill the rest. The
 * outlined button border switches between `buttonBorder` and `disabledContainer` based on
 * `enabled`. The ghost button treats `Color.Unspecified` as a request for a transparent container.
 */
package com.valsafen.android.internal.j60

import com.valsafen.android.internal.j60.ButtonDefaults
import com.valsafen.android.internal.n4.CheckboxColors
import com.valsafen.android.internal.j60.CheckboxDefaults
import com.valsafen.android.internal.j60.OutlinedTextFieldDefaults
import com.valsafen.android.internal.j60.RadioButtonDefaults
import com.valsafen.android.internal.n4.SwitchColors
import com.valsafen.android.internal.j60.SwitchDefaults
import com.valsafen.android.internal.n4.TextFieldColors
import com.valsafen.android.internal.p5.Color
import com.valsafen.android.internal.p5.SolidColor
import com.valsafen.android.internal.s4.Composable

/**
 * Each nested object groups the color defaults for one component, and results are rebuilt on every
 * call from the scheme in effect at the call site.
 */
object ComponentDefaults {
    /**
     * Defines the default colors for a CheckBox component.
     */
    object Checkbox {
        /**
         * Both disabled states map to `disabledContent`, so a disabled checkbox uses one color
         * whether or not it is checked.
         */
        @Composable
        fun checkboxColors(): CheckboxColors {
            // Parameters left out here, such as any checkmark color, fall back to the defaults
            // declared by `CheckboxDefaults.colors`.
            return CheckboxDefaults.colors(
                checkedColor = CurrentTheme.colors.accent,
                uncheckedColor = CurrentTheme.colors.unselected,
                disabledCheckedColor = CurrentTheme.colors.disabledContent,
                disabledUncheckedColor = CurrentTheme.colors.disabledContent,
            )
        }
    }

    /**
     * Defines the default colors for a Switch component.
     */
    object Switch {
        /**
         * The checked and unchecked states are colored from different scheme roles, while disabled
         * colors are left to the library.
         */
        @Composable
        fun switchColors(): SwitchColors {
            // A checked switch draws an `onAccent` thumb on an `accent` track. An unchecked one
            // draws an `unselected` thumb on an `uncheckedTrack` track, framed by `outline`. The
            // checked border and every disabled color keep the library defaults.
            return SwitchDefaults.colors(
                checkedThumbColor = CurrentTheme.colors.onAccent,
                checkedTrackColor = CurrentTheme.colors.accent,
                uncheckedThumbColor = CurrentTheme.colors.unselected,
                uncheckedTrackColor = CurrentTheme.colors.uncheckedTrack,
                uncheckedBorderColor = CurrentTheme.colors.outline,
            )
        }
    }


    /**
     * Defines the default colors for a Text Field component.
     */
    object OutlinedTextField {
        /**
         * Only focus and the disabled state change the look of the field, and the text color never
         * changes.
         */
        @Composable
        fun textFieldColors(): TextFieldColors {
            // All three text states share `inputText`, so a disabled field is set apart only by
            // the `disabledContainer` background. The border is `outline` both when unfocused and
            // when disabled. It switches to `focusedOutline` only while the field has focus.
            return OutlinedTextFieldDefaults.colors(
                focusedTextColor = CurrentTheme.colors.inputText,
                unfocusedTextColor = CurrentTheme.colors.inputText,
                disabledTextColor = CurrentTheme.colors.inputText,
                focusedContainerColor = CurrentTheme.colors.inputContainer,
                unfocusedContainerColor = CurrentTheme.colors.inputContainer,
                disabledContainerColor = CurrentTheme.colors.disabledContainer,
                focusedBorderColor = CurrentTheme.colors.focusedOutline,
                unfocusedBorderColor = CurrentTheme.colors.outline,
                disabledBorderColor = CurrentTheme.colors.outline,
            )
        }
    }

    /**
     * Defines the default colors for a Button components.
     */
    object Button {
        /**
         * The default colors for the filled button composable.
         */
        @Composable
        fun filledButtonColors() = ButtonDefaults.buttonColors(
            containerColor = CurrentTheme.colors.accent,
            contentColor = CurrentTheme.colors.onAccent,
            disabledContainerColor = CurrentTheme.colors.disabledContainer,
            disabledContentColor = CurrentTheme.colors.disabledContent,
        )

        /**
         * The default colors for the outlined button composable.
         */
        @Composable
        fun outlinedButtonColors() = ButtonDefaults.outlinedButtonColors(
            contentColor = CurrentTheme.colors.actionContent,
            disabledContainerColor = CurrentTheme.colors.disabledContainer,
            disabledContentColor = CurrentTheme.colors.disabledContent,
        )

        /**
         * The default colors for the outlined tonal button composable.
         */
        @Composable
        fun outlinedTonalButtonColors() = ButtonDefaults.outlinedButtonColors(
            contentColor = CurrentTheme.colors.accent,
            disabledContentColor = CurrentTheme.colors.disabledContent,
        )

        /**
         * The default border for the outlined button, colored by its enabled state.
         */
        @Composable
        fun outlinedButtonBorderColors(enabled: Boolean) = ButtonDefaults.outlinedButtonBorder.copy(
            brush = SolidColor(if (enabled) CurrentTheme.colors.buttonBorder else CurrentTheme.colors.disabledContainer),
        )


        /**
         * The default colors for the ghost button composable.
         */
        @Composable
        fun ghostButtonColors(containerColor: Color = Color.Unspecified) = ButtonDefaults.textButtonColors(
            containerColor = if (containerColor != Color.Unspecified) containerColor else Color.Transparent,
            contentColor = CurrentTheme.colors.actionContent,
            disabledContentColor = CurrentTheme.colors.disabledContent,
        )
    }

    /**
     * Defines the default colors for a RadioButton components.
     */
    object RadioButton {
        /**
         * The default colors for the radio button composable.
         */
        @Composable
        fun radioColors() = RadioButtonDefaults.colors(
            selectedColor = CurrentTheme.colors.accent,
            unselectedColor = CurrentTheme.colors.unselected,
            disabledSelectedColor = CurrentTheme.colors.disabledContent,
            disabledUnselectedColor = CurrentTheme.colors.disabledContent,
        )
    }
}
