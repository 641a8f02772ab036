/*
 * Renders a small outlined button whose only content is an icon, with an enabled and a disabled
 * preview. The six-argument overload sizes the button from dimension resources, takes shape and
 * padding from SmallButtonStyle, and passes everything to j0.d, with a content lambda that draws
 * the icon. The four-argument overload fills in colors and border from
 * ComponentDefaults.ButtonDefaults and then calls the six-argument one. Each function packs
 * per-argument state into an Int, three bits per argument above bit 0, and copies the matching
 * slots into the flags of the function it calls. Each one also hands startedComposer.R(), when it
 * is non-null, a lambda that calls the same function again with bit 0 of __changed set.
 */
package com.valsafen.android.internal.t50

import androidx.compose.foundation.layout.f0
import com.valsafen.android.internal.a3.t
import com.valsafen.android.internal.b40.R
import com.valsafen.android.internal.es0.k2
import com.valsafen.android.internal.g3.s0
import com.valsafen.android.internal.j60.ComponentDefaults
import com.valsafen.android.internal.border.EdgeBorderKt
import com.valsafen.android.internal.n.v
import com.valsafen.android.internal.n4.g0
import com.valsafen.android.internal.n4.j0
import com.valsafen.android.internal.n4.x3
import com.valsafen.android.internal.composesingletons.PreviewThemeKt
import com.valsafen.android.internal.s4.l3
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x

/**
 * Takes the else branch only when __changed is 0 and startedComposer.f() returns true. The lambda
 * at the end passes l3.b(__changed or 1), so a call made through it does not take that branch on
 * the zero check. The flag 48 puts the pattern 0b11 in the second slot (bits 4-5), the same
 * pattern a defaulted second argument gets in the overloads below.
 */
@com.valsafen.android.internal.h7.f
@com.valsafen.android.internal.s4.i
@com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
private fun OutlinedIconOnlyButtonSmallEnabledPreview(composer: u?, __changed: Int) {
    val startedComposer = composer!!.P(727731005)
    if (__changed == 0 && startedComposer.f()) {
        startedComposer.x()
    } else {
        if (x.b0()) {
            x.r0(727731005, __changed, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedIconOnlyButtonSmallEnabledPreview (OutlinedIconOnlyButtonSmall.kt:64)")
        }
        PreviewThemeKt.PreviewTheme(false, OutlinedIconOnlyButtonSmallPreviews.INSTANCE.enabledContent(), startedComposer, 48, 1)
        if (x.b0()) {
            x.q0()
        }
    }
    val endRestartGroup = startedComposer.R()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: u, _: Int ->
            OutlinedIconOnlyButtonSmallEnabledPreview(restartComposer, l3.b(__changed or 1))
            k2.a
        }
    }
}
/**
 * Works the same way as the enabled preview with key -2007163272; only the content getter differs,
 * disabledContent() instead of enabledContent().
 */
@com.valsafen.android.internal.h7.f
@com.valsafen.android.internal.s4.i
@com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
private fun OutlinedIconOnlyButtonSmallDisabledPreview(composer: u?, __changed: Int) {
    val startedComposer = composer!!.P(-2007163272)
    if (__changed == 0 && startedComposer.f()) {
        startedComposer.x()
    } else {
        if (x.b0()) {
            x.r0(-2007163272, __changed, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedIconOnlyButtonSmallDisabledPreview (OutlinedIconOnlyButtonSmall.kt:74)")
        }
        PreviewThemeKt.PreviewTheme(false, OutlinedIconOnlyButtonSmallPreviews.INSTANCE.disabledContent(), startedComposer, 48, 1)
        if (x.b0()) {
            x.q0()
        }
    }
    val endRestartGroup = startedComposer.R()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: u, _: Int ->
            OutlinedIconOnlyButtonSmallDisabledPreview(restartComposer, l3.b(__changed or 1))
            k2.a
        }
    }
}
/**
 * modifier, isEnabled, icon, colors, border and onClick use slots 0 to 5 of __changed and __dirty
 * (bits 1-3, 4-6, 7-9, 10-12, 13-15, 16-18), and bits 1, 2, 4, 8, 16 and 32 of default. The
 * content that draws the icon is built inside this call and passed to j0.d together with the
 * styled arguments.
 */
@com.valsafen.android.internal.s4.i
@com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
fun OutlinedIconOnlyButtonSmall(
    modifier: androidx.compose.ui.i?,
    isEnabled: Boolean,
    @v icon: Int,
    colors: g0,
    border: t,
    onClick: Function0<k2>,
    composer: u?,
    __changed: Int,
    default: Int
) {
    val startedComposer = composer!!.P(95422984)
    val defaultModifier = default and 1
    var currentModifier = modifier
    // Change flags per argument: defaulted arguments count as static, others are compared with the last composition.
    var __dirty: Int
    // Modifier slot: default bit 1 writes 6. Otherwise, if the caller left bits 1-3 at 0, the slot
    // becomes 4 when startedComposer.D(modifier) returns true and 2 when it returns false. A
    // nonzero caller slot is kept as it is.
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
        __dirty = __dirty or (if (startedComposer.E(isEnabled)) 32 else 16)
    }
    if (default and 4 != 0) {
        __dirty = __dirty or 384
    } else if (__changed and 896 == 0) {
        __dirty = __dirty or (if (startedComposer.I(icon)) 256 else 128)
    }
    if (default and 8 != 0) {
        __dirty = __dirty or 3072
    } else if (__changed and 7168 == 0) {
        __dirty = __dirty or (if (startedComposer.D(colors)) 2048 else 1024)
    }
    if (default and 16 != 0) {
        __dirty = __dirty or 24576
    } else if (__changed and 57344 == 0) {
        __dirty = __dirty or (if (startedComposer.D(border)) 16384 else 8192)
    }
    if (default and 32 != 0) {
        __dirty = __dirty or 196608
    } else if (__changed and 458752 == 0) {
        __dirty = __dirty or (if (startedComposer.g0(onClick)) 131072 else 65536)
    }
    // Skips recomposition when no argument changed.
    if (__dirty and 374491 != 74898 || startedComposer.f() == false) {
        // The modifier is swapped for i.Y0 only on this composing path. The lambda at the end
        // captures currentModifier after the swap.
        if (defaultModifier != 0) {
            currentModifier = androidx.compose.ui.i.Y0
        }
        if (x.b0()) {
            x.r0(95422984, __dirty, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedIconOnlyButtonSmall (OutlinedIconOnlyButtonSmall.kt:44)")
        }
        // The minimum size is read from R.dimen.button_small_min_size through l6.g.b, using this
        // call's composer, and combined with the caller's modifier.
        val conditionalModifier = EdgeBorderKt.withMinSize(currentModifier, com.valsafen.android.internal.l6.g.b(R.dimen.button_small_min_size, startedComposer, 0))
        val shape = SmallButtonStyle.shape()
        val contentPadding = SmallButtonStyle.contentPadding()
        // The lambda reads icon from the enclosing call, so it is wrapped under the fixed key
        // -1713424170 on every composing pass.
        val content = com.valsafen.android.internal.d5.c.b(startedComposer, -1713424170, true,
            object : com.valsafen.android.internal.ct0.n<s0, u, Int, k2> {
                @com.valsafen.android.internal.s4.i
                @com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
                override fun invoke(outlinedButtonScope: s0, innerComposer: u, innerChanged: Int): k2 {
                    // 81 keeps bits 0, 4 and 6 of innerChanged. Drawing is left out only when
                    // those bits equal exactly 16 and innerComposer.f() returns true.
                    if (innerChanged and 81 != 16 || innerComposer.f() == false) {
                        if (x.b0()) {
                            x.r0(-1713424170, innerChanged, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedIconOnlyButtonSmall.<anonymous> (OutlinedIconOnlyButtonSmall.kt:54)")
                        }
                        // The icon size comes from button_small_icon_size, a different dimension
                        // from the one that sets the button's minimum size.
                        val iconModifier = f0.w(androidx.compose.ui.i.Y0, com.valsafen.android.internal.l6.g.b(R.dimen.button_small_icon_size, innerComposer, 0))
                        // Default mask 8 sets bit 3, which marks the fourth argument, 0L, as
                        // defaulted. The description argument is null.
                        x3.b(com.valsafen.android.internal.l6.f.d(icon, innerComposer, 0), null, iconModifier, 0L, innerComposer, 56, 8)
                        if (x.b0()) {
                            x.q0()
                        }
                    } else {
                        innerComposer.x()
                    }
                    return k2.a
                }
            })

        val composable = content as com.valsafen.android.internal.ct0.n<s0, u, Int, k2>
        // Shifting left by 3 moves every slot up by one, lining up slot k of this function with
        // slot k+1 of j0.d.
        val it = __dirty shl 3
        // onClick moves from bits 16-18 to slot 0 via shr 15 and 14. isEnabled and colors move up
        // one slot through it, and border moves up two slots into bits 19-21. 817892352 is 3072 +
        // (3 shl 22) + (3 shl 28), the 0b11 pattern for shape, contentPadding and content. Default
        // mask 288 sets bits 5 and 8, the two null arguments.
        j0.d(onClick, conditionalModifier, isEnabled, shape, colors, null, border, contentPadding, null, composable, startedComposer, (__dirty shr 15 and 14) or 817892352 or (it and 896) or (it and 57344) or (3670016 and (__dirty shl 6)), 288)
        if (x.b0()) {
            x.q0()
        }
    } else {
        startedComposer.x()
    }
    // The lambda reuses currentModifier and the original default mask, so a default modifier is
    // swapped in again when it runs.
    val endRestartGroup = startedComposer.R()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: u, _: Int ->
            OutlinedIconOnlyButtonSmall(currentModifier, isEnabled, icon, colors, border, onClick, restartComposer, l3.b(__changed or 1), default)
            k2.a
        }
    }
}
/**
 * Has four slots: modifier, isEnabled, icon and onClick. colors and border are fetched from
 * ComponentDefaults.ButtonDefaults on every composing pass, and the border call depends on
 * isEnabled.
 */
@com.valsafen.android.internal.s4.i
@com.valsafen.android.internal.s4.n(applier = "androidx.compose.ui.UiComposable")
fun OutlinedIconOnlyButtonSmall(modifier: androidx.compose.ui.i?, isEnabled: Boolean, @v icon: Int, onClick: Function0<k2>, composer: u?, __changed: Int, default: Int) {
    val startedComposer = composer!!.P(997840262)
    val defaultModifier = default and 1
    var currentModifier = modifier
    // Change flags per argument: defaulted arguments count as static, others are compared with the last composition.
    var __dirty: Int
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
        __dirty = __dirty or (if (startedComposer.E(isEnabled)) 32 else 16)
    }
    if (default and 4 != 0) {
        __dirty = __dirty or 384
    } else if (__changed and 896 == 0) {
        __dirty = __dirty or (if (startedComposer.I(icon)) 256 else 128)
    }
    if (default and 8 != 0) {
        __dirty = __dirty or 3072
    } else if (__changed and 7168 == 0) {
        __dirty = __dirty or (if (startedComposer.g0(onClick)) 2048 else 1024)
    }
    // Skips recomposition when no argument changed.
    if (__dirty and 5851 != 1170 || startedComposer.f() == false) {
        if (defaultModifier != 0) {
            currentModifier = androidx.compose.ui.i.Y0
        }
        if (x.b0()) {
            x.r0(997840262, __dirty, -1, "com.example.apps.core.ui.compose.components.buttons.OutlinedIconOnlyButtonSmall (OutlinedIconOnlyButtonSmall.kt:25)")
        }
        // The masks 14, 112 and 896 keep the modifier, isEnabled and icon slots in place, and shl
        // 6 with 458752 moves onClick from slot 3 to slot 5. The colors and border slots stay 0,
        // and default 0 marks nothing as defaulted. The border call receives isEnabled's slot
        // moved to slot 0, plus 48.
        OutlinedIconOnlyButtonSmall(currentModifier, isEnabled, icon, ComponentDefaults.ButtonDefaults.INSTANCE.outlinedButtonColors(startedComposer, 6), ComponentDefaults.ButtonDefaults.INSTANCE.outlinedButtonBorderColors(isEnabled, startedComposer, __dirty shr 3 and 14 or 48), onClick, startedComposer, __dirty and 14 or (__dirty and 112 or (__dirty and 896 or (__dirty shl 6 and 458752))), 0)
        if (x.b0()) {
            x.q0()
        }
    } else {
        startedComposer.x()
    }
    val endRestartGroup = startedComposer.R()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: u, _: Int ->
            OutlinedIconOnlyButtonSmall(currentModifier, isEnabled, icon, onClick, restartComposer, l3.b(__changed or 1), default)
            k2.a
        }
    }
}
