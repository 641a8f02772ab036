/*
 * Caches two composable lambdas: lambda2 draws a Surface whose content is lambda1, and lambda1
 * shows AcceptDeclineComposeViewWithTheme with two empty callbacks. Each lambda records trace
 * events only while a trace is in progress.
 */
package com.valsafen.android.internal.dialog

import com.dravono.apps.core.ui.widget.AcceptDeclineComposeViewWithTheme
import com.valsafen.android.internal.d5.composableLambdaInstance
import com.valsafen.android.internal.n4.Surface
import com.valsafen.android.internal.s4.Composer
import com.valsafen.android.internal.s4.isTraceInProgress
import com.valsafen.android.internal.s4.traceEventEnd
import com.valsafen.android.internal.s4.traceEventStart

internal object ComposableSingletons {
  internal var lambda1: (Composer, Int) -> Unit = composableLambdaInstance(774465136, false) {
      composer: Composer, b: Int ->
    if ((b and 11) != 2 || !(composer.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(774465136, b, -1,
            "com.dravono.apps.core.ui.widget.ComposableSingletons${'$'}AcceptDeclineComposeViewWithThemeKt.lambda-1.<anonymous> (AcceptDeclineComposeViewWithTheme.kt:122)")
      }

      // Both callbacks are empty, so pressing either button has no effect here.
      AcceptDeclineComposeViewWithTheme({ -> }, { -> }, composer, 54)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit


  internal var lambda2: (Composer, Int) -> Unit = composableLambdaInstance(-1603592917, false) {
      composer: Composer, b: Int ->
    if ((b and 11) != 2 || !(composer.skipping)) {
      if (isTraceInProgress()) {
        traceEventStart(-1603592917, b, -1,
            "com.dravono.apps.core.ui.widget.ComposableSingletons${'$'}AcceptDeclineComposeViewWithThemeKt.lambda-2.<anonymous> (AcceptDeclineComposeViewWithTheme.kt:121)")
      }

      // lambda1 is passed as the Surface content, which nests the accept and decline view inside
      // it.
      Surface(null, null, 0L, 0L, 0.0F, 0.0F, null, lambda1, composer, 12582912, 127)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

}
