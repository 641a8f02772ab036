/*
 * Holds two keyed composable lambdas built from fixed data. userTermsLambda1 draws UserTerms over
 * a hard-coded list of five terms, one of whose descriptions is an HTML link. userTermsLambda2
 * calls y7.a with userTermsLambda1 as its content argument. Both Content functions call
 * composer.x() instead of drawing when changed and the composer allow it, and otherwise wrap the
 * drawing in x.r0 and x.q0 when x.b0() is true.
 */
package com.valsafen.android.internal.components

import com.valsafen.android.internal.d5.c
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.n
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x
import com.valsafen.android.internal.userterms.UserTerm
import com.valsafen.android.internal.userterms.UserTermsContent
import com.valsafen.android.internal.userterms.UserTermsTextStyle
import com.valsafen.android.internal.userterms.UserTermsUiModel

object UserTermsComposableSingletons {

    /**
     * The key 440344476 matches the one UserTermsPreviewContent.Content passes to x.r0.
     */
    val userTermsLambda1: Function2<u, Int, Unit> = c.c(440344476, false, { composer: u?, changed: Int ->
        UserTermsPreviewContent.Content(
            composer,
            changed
        )
    }) as Function2<u, Int, Unit>

    /**
     * Uses key 1905020865, the same one UserTermsButtonPreview.Content passes to x.r0. It is
     * declared after userTermsLambda1, which that Content reads.
     */
    val userTermsLambda2: Function2<u, Int, Unit> = c.c(1905020865, false, { composer: u?, changed: Int ->
        UserTermsButtonPreview.Content(
            composer,
            changed
        )
    }) as Function2<u, Int, Unit>

    object UserTermsPreviewContent {
        @i
        @n(applier = "androidx.compose.ui.UiComposable")
        fun Content(composer: u?, changed: Int) {
            // Drawing is skipped only when changed masked by 0xb equals 2 and composer.f() returns
            // true. For example, changed = 2 gives 2 and may skip, while changed = 3 gives 3 and
            // always draws. The !! here runs only when the mask equals 2.
            if (!((changed and 0xb) == 2 && composer!!.f())) {
                if (x.b0()) {
                    x.r0(
                        440344476,
                        changed,
                        -1,
                        "com.example.apps.feature.community.event.component.ComposableSingletons\$UserTermsComponentKt.lambda-1.<anonymous> (UserTermsComponent.kt:193)"
                    )
                }
                // The terms mix true and false flags and include an HTML anchor and a long
                // description. The selection callback ignores the list of strings it receives.
                UserTerms(
                    UserTermsUiModel(
                        UserTermsContent(
                            listOf(
                                UserTerm("id6", "description", true),
                                UserTerm("id7", "description", false),
                                UserTerm(
                                    "id8",
                                    "long description example test asd das d as adsd as",
                                    true
                                ),
                                UserTerm(
                                    "test9",
                                    "<a href=\"https://www.nba.com/\" >this is a linnk</a>",
                                    true
                                ),
                                UserTerm("id10", "description", false)
                            )
                        ),
                        UserTermsTextStyle.REGULAR
                    ),
                    { _: List<String> -> },
                    composer,
                    48
                )
                if (x.b0()) {
                    x.q0()
                }
                // Returning here keeps composer.x() for the skip path only.
                return
            }
            composer!!.x()
        }
    }

    object UserTermsButtonPreview {
        @i
        @n(applier = "androidx.compose.ui.UiComposable")
        fun Content(composer: u?, changed: Int) {
            // Uses the same skip rule as UserTermsPreviewContent.Content: only a mask of 2
            // together with composer.f() leads to composer.x().
            if (!((changed and 0xb) == 2 && composer!!.f())) {
                if (x.b0()) {
                    x.r0(
                        1905020865,
                        changed,
                        -1,
                        "com.example.apps.feature.community.event.component.ComposableSingletons\$UserTermsComponentKt.lambda-2.<anonymous> (UserTermsComponent.kt:192)"
                    )
                }
                // Passes userTermsLambda1 as the eighth argument, with nulls or zeros for the
                // seven before it.
                y7.a(
                    null,
                    null,
                    0L,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    userTermsLambda1,
                    composer,
                    12582912,
                    127
                )
                if (x.b0()) {
                    x.q0()
                }
                return
            }
            composer!!.x()
        }

    }
}
