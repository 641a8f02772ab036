/*
 * Holds four composable lambdas for a details item, each created once through c.c under its own
 * integer key and stored in a mutable @JvmField field with a matching getter. itemContentPlain and
 * itemSelectedContent both call DetailsItem with the pin_4 drawable, the label "Item" and the
 * PreviewText.Default text. They differ only in showToolTip and in which no-op object receives
 * onTooltipClick. itemContentWrapped and itemStickyContent each hand one of them to y7.a as
 * content, reading the field at run time. Every lambda checks changed and the composer first,
 * surrounds its body with x.r0 and x.q0 when x.b0() is true, and otherwise calls composer.x()
 * instead.
 */
package com.valsafen.android.internal.bottomsheet2

import com.dravono.apps.maps.expofp.R
import com.valsafen.android.internal.d5.c
import com.valsafen.android.internal.dt0.m0
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.preview.PreviewText
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.n
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Composable lambda singletons used by the details item.
 */
internal object ComposableSingletonsDetailsItem {
    /** Details item with `showToolTip` off. */
    @JvmField
    var `itemContentPlain`: Function2<u?, Int, Unit> = c.c(
        1205108432,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                // The body is skipped only if changed and 0b1011 equals 0b0010 and composer.f() is
                // not false. With changed = 2 or 6 the choice is left to composer.f(), while
                // changed = 0 or 1 always runs the body.
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        // The key 1205108432 repeats this lambda's c.c key, and every lambda here
                        // does the same with its own key.
                        x.r0(
                            1205108432,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$DetailsItemKt.lambda-1.<anonymous> (DetailsItem.kt:72)"
                        )
                    }
                    // changed = 27696 is 0x6C30, with bits 4, 5, 10, 11, 13 and 14 set, and mask0
                    // is 0. PreviewText.Default.text() is evaluated on each run of the body,
                    // before DetailsItem is entered.
                    DetailsItem(
                        labelLeft = R.drawable.map_drawable_pin_4,
                        label = "Item",
                        subTitle = PreviewText.Default
                            .text()
                        ,
                        showToolTip = false,
                        onTooltipClick = DetailsItemNoOpAction,
                        composer = composer,
                        changed = 27696,
                        mask0 = 0,
                    )
                    if (x.b0()) {
                        x.q0()
                    }
                } else {
                    // If a null composer reaches this branch, the !! throws NullPointerException.
                    composer!!.x()
                }
            }

            override fun invoke(p1: u?, p2: Int): Unit =
                renderContent(p1, p2)
        }
    ) as Function2<u?, Int, Unit>

    /** Surface wrapping the [itemContentPlain] slot. */
    @JvmField
    var `itemContentWrapped`: Function2<u?, Int, Unit> = c.c(
        -1205622453,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        x.r0(
                            -1205622453,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$DetailsItemKt.lambda-2.<anonymous> (DetailsItem.kt:71)"
                        )
                    }
                    // This passes seven leading values: two nulls, two zero Longs, two 0f and a
                    // null. 127 sets seven low bits and 12582912 is 0xC00000. itemContentPlain is
                    // read from its field on each run, so reassigning it changes what this lambda
                    // passes.
                    y7.a(
                        null,
                        null,
                        0b0000.toLong(),
                        0b0000.toLong(),
                        0.0f,
                        0.0f,
                        null,
                        `itemContentPlain`,
                        composer,
                        12582912,
                        127,
                    )
                    if (x.b0()) {
                        x.q0()
                    }
                } else {
                    composer!!.x()
                }
            }

            override fun invoke(p1: u?, p2: Int): Unit =
                renderContent(p1, p2)
        }
    ) as Function2<u?, Int, Unit>

    /** Details item with `showToolTip` on. */
    @JvmField
    var `itemSelectedContent`: Function2<u?, Int, Unit> = c.c(
        -2134026884,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        x.r0(
                            -2134026884,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$DetailsItemKt.lambda-3.<anonymous> (DetailsItem.kt:88)"
                        )
                    }
                    // Only showToolTip = true and the DetailsItemSelectedNoOpAction callback
                    // differ from itemContentPlain. The drawable, label, subtitle, 27696 and mask0
                    // are shared, so changing one of them in only one call puts the two out of
                    // step.
                    DetailsItem(
                        labelLeft = R.drawable.map_drawable_pin_4,
                        label = "Item",
                        subTitle = PreviewText.Default
                            .text()
                        ,
                        showToolTip = true,
                        onTooltipClick = DetailsItemSelectedNoOpAction,
                        composer = composer,
                        changed = 27696,
                        mask0 = 0,
                    )
                    if (x.b0()) {
                        x.q0()
                    }
                } else {
                    composer!!.x()
                }
            }

            override fun invoke(p1: u?, p2: Int): Unit =
                renderContent(p1, p2)
        }
    ) as Function2<u?, Int, Unit>

    /** Surface wrapping the [itemSelectedContent] slot. */
    @JvmField
    var `itemStickyContent`: Function2<u?, Int, Unit> = c.c(
        321268215,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        x.r0(
                            321268215,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$DetailsItemKt.lambda-4.<anonymous> (DetailsItem.kt:87)"
                        )
                    }
                    // This differs from itemContentWrapped only in its key and in passing
                    // itemSelectedContent as content.
                    y7.a(
                        null,
                        null,
                        0b0000.toLong(),
                        0b0000.toLong(),
                        0.0f,
                        0.0f,
                        null,
                        `itemSelectedContent`,
                        composer,
                        12582912,
                        127,
                    )
                    if (x.b0()) {
                        x.q0()
                    }
                } else {
                    composer!!.x()
                }
            }

            override fun invoke(p1: u?, p2: Int): Unit =
                renderContent(p1, p2)
        }
    ) as Function2<u?, Int, Unit>

    /**
     * Returns the field's current value, which differs from the c.c result once the var has been
     * reassigned.
     */
    fun getItemContentPlain(): Function2<u?, Int, Unit> = `itemContentPlain`

    fun getItemContentWrapped(): Function2<u?, Int, Unit> = `itemContentWrapped`

    fun getItemSelectedContent(): Function2<u?, Int, Unit> = `itemSelectedContent`

    fun getItemStickyContent(): Function2<u?, Int, Unit> = `itemStickyContent`

    /**
     * Each DetailsItem call gets its own zero-argument object, and both invoke bodies are empty,
     * so calling either has no effect.
     */
    private object DetailsItemNoOpAction : m0(0), Function0<Unit> {
        override fun invoke(): Unit {}
    }

    private object DetailsItemSelectedNoOpAction : m0(0), Function0<Unit> {
        override fun invoke(): Unit {}
    }
}
