/*
 * Holds four composable lambdas for a booth detail view, each created once through c.c with its
 * own integer key and kept in a mutable @JvmField field that a getter below also returns.
 * boothLevelContent calls showBoothTitle with fixed texts. boothPreviewContent builds a Booth with
 * one Exhibitor and hands it to BoothDetail along with two do-nothing callbacks.
 * boothContentWrapper and boothCardContent each pass one of those two lambdas to y7.a as its
 * eighth argument. Every lambda follows one order: it tests changed and the composer, calls x.r0
 * before and x.q0 after the body when x.b0() is true, and otherwise calls composer.x() instead of
 * the body.
 */
package com.valsafen.android.internal.bottomsheet2

import com.valsafen.android.internal.d5.c
import com.valsafen.android.internal.dt0.m0
import com.valsafen.android.internal.model.Booth
import com.valsafen.android.internal.model.Exhibitor
import com.valsafen.android.internal.model.ExhibitorIds
import com.valsafen.android.internal.mw0.a
import com.valsafen.android.internal.mw0.g
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.n
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x
import kotlin.jvm.functions.Function2

/**
 * Composable lambda singletons used by the booth detail.
 */
internal object ComposableSingletonsBoothDetail {
    /** Booth title with sample texts. */
    @JvmField
    var `boothLevelContent`: Function2<u?, Int, Unit> = c.c(
        1748277183,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                // The body is skipped only when bits 0, 1 and 3 of changed equal exactly 0b0010
                // and composer.f() does not return false. For example, changed = 6 gives 6 and 11
                // = 2, so the choice falls to composer.f(), while changed = 1 gives 1, which is
                // not 2, so the body runs. With a null composer the second test becomes null ==
                // false, which is false.
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        // The first argument repeats this lambda's c.c key, 1748277183, and every
                        // lambda in this object pairs its two keys the same way.
                        x.r0(
                            1748277183,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$BoothDetailKt.lambda-1.<anonymous> (BoothDetail.kt:110)"
                        )
                    }
                    // The texts "Booth" and "Level" go in with null as the third argument. The
                    // fifth argument is 0b0110 or 0b00110000 = 6 + 48 = 54, and the sixth is 4.
                    showBoothTitle(
                        "Booth",
                        "Level",
                        null,
                        composer,
                        0b0110 or 0b00110000,
                        0b0100 or 0,
                    )
                    if (x.b0()) {
                        x.q0()
                    }
                } else {
                    // This branch is reached when the changed test fails and composer.f() is not
                    // false, and the !! throws NullPointerException here if composer is null.
                    composer!!.x()
                }
            }

            // Forwards both arguments unchanged, so every call through the stored field runs
            // renderContent.
            override fun invoke(p1: u?, p2: Int): Unit =
                renderContent(p1, p2)
        }
    ) as Function2<u?, Int, Unit>

    /** Surface wrapping the [boothLevelContent] slot. */
    @JvmField
    var `boothContentWrapper`: Function2<u?, Int, Unit> = c.c(
        -1100434972,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        x.r0(
                            -1100434972,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$BoothDetailKt.lambda-2.<anonymous> (BoothDetail.kt:109)"
                        )
                    }
                    // The call passes two nulls, two zero Longs, two 0f values and a null ahead of
                    // boothLevelContent. 12582912 is 0xC00000, with bits 22 and 23 set, and 127
                    // sets the seven low bits, one per leading argument. The field is read on each
                    // run, so assigning a new lambda to boothLevelContent changes what this
                    // wrapper passes.
                    y7.a(
                        null,
                        null,
                        0b0000.toLong(),
                        0b0000.toLong(),
                        0.0f,
                        0.0f,
                        null,
                        `boothLevelContent`,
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

    /** Booth detail with one sample exhibitor. */
    @JvmField
    var `boothPreviewContent`: Function2<u?, Int, Unit> = c.c(
        -6639380,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        x.r0(
                            -6639380,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$BoothDetailKt.lambda-3.<anonymous> (BoothDetail.kt:120)"
                        )
                    }
                    // a.H receives a one-element array holding a single Exhibitor built from
                    // ExhibitorIds("exhibitorId", "eventId"), the text "Exhibitor" and two nulls,
                    // and the resulting g becomes the fourth Booth argument.
                    val exhibitors: g = a.H(
                        arrayOf(
                            Exhibitor(
                                ExhibitorIds(
                                    "exhibitorId",
                                    "eventId",
                                ), "Exhibitor", null, null
                            )
                        )
                    )
                    // The Booth carries "Booth 1", "text" and "Level 1" plus the value built
                    // above. The second and third arguments are null, and both callback slots get
                    // the private objects whose invoke does nothing. With Booth.`$stable` = 0, the
                    // flag argument is 0x6d80 = 28032, and the last argument is 2.
                    BoothDetail(
                        Booth(
                            "Booth 1",
                            "text",
                            "Level 1",
                            exhibitors,
                        ),
                        null,
                        null,
                        BoothExhibitorCallbackNoOpStrings,
                        BoothExhibitorNoOpAction,
                        composer,
                        // stability bits of Booth combined with the static argument flags
                        Booth.`$stable` or 0x6d80,
                        0b0010 or 0,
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

    /** Surface wrapping the [boothPreviewContent] slot. */
    @JvmField
    var `boothCardContent`: Function2<u?, Int, Unit> = c.c(
        1877597031,
        false,
        object : m0(2), Function2<u?, Int, Unit> {
            @i()
            @n(applier = "androidx.compose.ui.UiComposable")
            fun renderContent(composer: u?, changed: Int) {
                if ((changed and 0b1011 != 0b0010 || composer?.f() == false)) {
                    if (x.b0()) {
                        x.r0(
                            1877597031,
                            changed,
                            -1,
                            "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$BoothDetailKt.lambda-4.<anonymous> (BoothDetail.kt:119)"
                        )
                    }
                    y7.a(
                        null,
                        null,
                        0b0000.toLong(),
                        0b0000.toLong(),
                        0.0f,
                        0.0f,
                        null,
                        `boothPreviewContent`,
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
     * Each getter reads its field at call time, so after a reassignment it returns the new lambda
     * rather than the one built by c.c.
     */
    fun getBoothLevelContent(): Function2<u?, Int, Unit> = `boothLevelContent`

    fun getBoothContentWrapper(): Function2<u?, Int, Unit> = `boothContentWrapper`

    fun getBoothPreviewContent(): Function2<u?, Int, Unit> = `boothPreviewContent`

    fun getBoothCardContent(): Function2<u?, Int, Unit> = `boothCardContent`

    /**
     * No-op exhibitor callback; both arguments are ignored.
     */
    private object BoothExhibitorCallbackNoOpStrings : m0(2), Function2<String, String, Unit> {
        /**
         * The body is empty, so any call through invoke returns Unit without reading either
         * string.
         */
        fun ignoreArgs(
            arg1: String,
            arg2: String,
        ) {
        }

        override fun invoke(p1: String, p2: String): Unit =
            ignoreArgs(p1, p2)
    }

    /**
     * This is the zero-argument counterpart with an empty invoke; its 0 passed to m0 matches the
     * parameter count, as 2 does for the two-argument objects.
     */
    private object BoothExhibitorNoOpAction : m0(0), Function0<Unit> {
        override fun invoke(): Unit {}
    }
}
