/*
 * Provides a small outlined, icon-only button with the tonal color set, plus a default preview and
 * a 40-size preview. OutlinedTonalIconOnlyButtonSmall takes only a modifier, onClick and icon. It
 * fixes isEnabled to true, takes colors from outlinedTonalButtonColors, builds a border with
 * AppTheme's outline color, and calls the six-argument OutlinedIconOnlyButtonSmall. Its parameters
 * are in a different order from that overload, so the change slots are rearranged before the call.
 */
package com.valsafen.android.internal.t50

import com.valsafen.android.internal.a3.t
import com.valsafen.android.internal.es0.k2
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.j60.ComponentDefaults
import com.valsafen.android.internal.n.v
import com.valsafen.android.internal.n4.h0
import com.valsafen.android.internal.p5.a4
import com.valsafen.android.internal.composesingletons.PreviewThemeKt
import com.valsafen.android.internal.s4.l3
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x

/**
 * Runs its body unless __changed is 0 and startedComposer.f() returns true. It draws
 * defaultContent() inside PreviewTheme, with 48 marking the content slot with the 0b11 pattern.
 */
@com.valsafen.android.internal.h7.f
@com.valsafen.android.internal.s4.i
@com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
private fun OutlinedTonalIconOnlyButtonSmallPreview(composer: u?, __changed: Int) {
    val startedComposer = composer!!.P(979012078)
    if (__changed == 0 && startedComposer.f()) {
        startedComposer.x()
    } else {
        if (x.b0()) {
            x.r0(979012078, __changed, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedTonalIconOnlyButtonSmallPreview (OutlinedTonalIconOnlyButtonSmall.kt:34)")
        }
        PreviewThemeKt.PreviewTheme(false, OutlinedTonalIconOnlyButtonSmallPreviews.INSTANCE.defaultContent(), startedComposer, 48, 1)
        if (x.b0()) {
            x.q0()
        }
    }
    val endRestartGroup = startedComposer.R()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: u, _: Int ->
            OutlinedTonalIconOnlyButtonSmallPreview(restartComposer, l3.b(__changed or 1))
            k2.a
        }
    }
}
/**
 * Has the same flow as the default preview, under its own key. Only size40Content() differs, so
 * any change to the shared preview steps has to be made in both functions.
 */
@com.valsafen.android.internal.h7.f
@com.valsafen.android.internal.s4.i
@com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
private fun OutlinedTonalIconOnlyButtonSmall40SizePreview(composer: u?, __changed: Int) {
    val startedComposer = composer!!.P(-1742056143)
    if (__changed == 0 && startedComposer.f()) {
        startedComposer.x()
    } else {
        if (x.b0()) {
            x.r0(-1742056143, __changed, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedTonalIconOnlyButtonSmall40SizePreview (OutlinedTonalIconOnlyButtonSmall.kt:44)")
        }
        PreviewThemeKt.PreviewTheme(false, OutlinedTonalIconOnlyButtonSmallPreviews.INSTANCE.size40Content(), startedComposer, 48, 1)
        if (x.b0()) {
            x.q0()
        }
    }
    val endRestartGroup = startedComposer.R()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: u, _: Int ->
            OutlinedTonalIconOnlyButtonSmall40SizePreview(restartComposer, l3.b(__changed or 1))
            k2.a
        }
    }
}
/**
 * onClick uses slot 1 (bits 4-6) and icon uses slot 2 (bits 7-9). Default bits 1, 2 and 4 cover
 * modifier, onClick and icon, but only the modifier is given a replacement value.
 */
@com.valsafen.android.internal.s4.i
@com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
fun OutlinedTonalIconOnlyButtonSmall(
    modifier: androidx.compose.ui.i?,
    onClick: Function0<k2>,
    @v icon: Int,
    composer: u?,
    __changed: Int,
    default: Int
) {
    val startedComposer = composer!!.P(1841419236)
    val defaultModifier = default and 1
    var currentModifier = modifier
    // Change flags per argument: defaulted arguments count as static, others are compared with the last composition.
    var __dirty: Int
    // Default bit 1 writes 6. Otherwise a zero caller slot becomes 4 or 2 depending on
    // startedComposer.D(modifier), and a nonzero caller slot is kept.
    if (defaultModifier != 0) {
        __dirty = __changed or 6
    } else if (__changed and 14 == 0) {
        __dirty = (if (startedComposer.D(modifier)) 4 else 2) or __changed
    } else {
        __dirty = __changed
    }
    if (default and 2 != 0) {
        __dirty = __dirty or 48
    } else if (__changed and 112 == 0) {
        __dirty = __dirty or (if (startedComposer.g0(onClick)) 32 else 16)
    }
    if (default and 4 != 0) {
        __dirty = __dirty or 384
    } else if (__changed and 896 == 0) {
        __dirty = __dirty or (if (startedComposer.I(icon)) 256 else 128)
    }
    // Skips recomposition when no argument changed.
    if (__dirty and 731 != 146 || startedComposer.f() == false) {
        if (defaultModifier != 0) {
            currentModifier = androidx.compose.ui.i.Y0
        }
        if (x.b0()) {
            x.r0(1841419236, __dirty, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedTonalIconOnlyButtonSmall (OutlinedTonalIconOnlyButtonSmall.kt:21)")
        }
        // isEnabled is the constant true, and 48 marks its slot with the 0b11 pattern. The
        // modifier (14) and icon (896) slots keep their positions. onClick moves from bits 4-6 to
        // bits 16-18 through shl 12 with 458752. The colors and border slots stay 0. The border
        // comes from t.b, fed with h0.a.w(startedComposer, h0.o) and the outline color of
        // AppTheme.INSTANCE.getColors.
        OutlinedIconOnlyButtonSmall(currentModifier, true, icon, ComponentDefaults.ButtonDefaults.INSTANCE.outlinedTonalButtonColors(startedComposer, 6), t.b(h0.a.w(startedComposer, h0.o), 0.0f, a4(AppTheme.INSTANCE.getColors(startedComposer, 6).outline, null), 1, null), onClick, startedComposer, 48 or (__dirty and 14) or (__dirty and 896) or (__dirty shl 12 and 458752), 0)
        if (x.b0()) {
            x.q0()
        }
    } else {
        startedComposer.x()
    }
    // The lambda calls this function again with the captured currentModifier, onClick, icon and
    // default, and with bit 0 of __changed set.
    val endRestartGroup = startedComposer.R()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: u, _: Int ->
            OutlinedTonalIconOnlyButtonSmall(currentModifier, onClick, icon, restartComposer, l3.b(__changed or 1), default)
            k2.a
        }
    }
}
