/*
 * Holds eight stored lambdas, each built by c.c from its own integer key, a false flag and a body
 * taking a composer of type u and an Int. The odd-numbered ones call an exhibitor composable
 * directly with sample data and callbacks that do nothing. Each even-numbered one passes the odd
 * lambda declared just before it into y7.a, together with nulls, zeros and fixed integers. Every
 * body has the same shape: a guard on the Int and composer.f(), x.r0 and x.q0 around the call when
 * x.b0() is true, and composer.x() when the guard fails.
 */
package com.valsafen.android.internal.bottomsheet2

import com.valsafen.android.internal.d5.c
import com.valsafen.android.internal.exhibitor.ExhibitorDetails
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.u
import com.valsafen.android.internal.s4.x

/**
 * Cached composable lambdas used by the exhibitor details screen.
 */
object ExhibitorDetailsSingletons {
  /**
   * Renders ExhibitorButtonsBarEntry on its own and is wrapped by lambda2.
   */
  var lambda1: Function2<u, Int, Unit> = c.c(
      -1448161380,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          // The key given to x.r0 is the same one given to c.c above. x.q0 below sits under a
          // separate x.b0() check, so the two calls pair up only if x.b0() returns the same value
          // both times.
          if (x.b0()) {
            x.r0(
                -1448161380,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-1.<anonymous> (ExhibitorDetails.kt:121)"
            )
          }
          // The first argument is null, and the two callbacks are empty, so the entry's actions
          // have no effect here.
          ExhibitorButtonsBarEntry(
              null, {}, {}, composer, 432, 1
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          // Reached only when i and 0xb equals 2 and composer.f() returns true. For example, i = 2
          // or i = 6 can reach this branch, while i = 0 or i = 3 always draws. When it is reached,
          // the entry above is not called.
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>

  /**
   * Wraps lambda1 in a y7.a call.
   */
  var lambda2: Function2<u, Int, Unit> = c.c(
      1516487937,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          if (x.b0()) {
            x.r0(
                1516487937,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-2.<anonymous> (ExhibitorDetails.kt:120)"
            )
          }
          // lambda1 is read from the object's var when this body runs, not when lambda2 is built.
          // Reassigning lambda1 therefore changes what lambda2 passes to y7.a.
          y7.a(
              null, null, 0L, 0L,
              0.0f, 0.0f, null, lambda1, composer, 12582912, 127
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>

  /**
   * Renders ExhibitorDetail with sample data and is wrapped by lambda4.
   */
  var lambda3: Function2<u, Int, Unit> = c.c(
      611507718,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          if (x.b0()) {
            x.r0(
                611507718,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-3.<anonymous> (ExhibitorDetails.kt:133)"
            )
          }
          // The sample data comes from sampleExhibitorDetails(null), followed by null and 1050.
          // Each of the four callbacks does nothing, and the one taking a String and a String?
          // ignores both values.
          ExhibitorDetail(
              sampleExhibitorDetails(
                  null
              ), null, 1050, {}, { _: String, _: String? ->
              },
              {}, {}, composer, ExhibitorDetails.stable or 0x1b6d80, 2
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>

  /**
   * Same wrapper as lambda2, but around lambda3.
   */
  var lambda4: Function2<u, Int, Unit> = c.c(
      -852006207,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          if (x.b0()) {
            x.r0(
                -852006207,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-4.<anonymous> (ExhibitorDetails.kt:132)"
            )
          }
          y7.a(
              null, null, 0L, 0L,
              0.0f, 0.0f, null, lambda3, composer, 12582912, 127
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>

  /**
   * Pairs with lambda7: the two bodies differ only in the string passed to sampleExhibitorDetails.
   */
  var lambda5: Function2<u, Int, Unit> = c.c(
      -252582751,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          if (x.b0()) {
            x.r0(
                -252582751,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-5.<anonymous> (ExhibitorDetails.kt:149)"
            )
          }
          // Passes "Example image" where lambda7 passes null. Both callbacks are empty, and the
          // two-string one ignores its arguments.
          ExhibitorDetailsContentEntry(
              sampleExhibitorDetails(
                  "Example image"
              ), {}, { _: String, _: String ->
          }, composer, ExhibitorDetails.stable or 0x1b0
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>

  /**
   * Wraps lambda5 in the same y7.a call that lambda2 uses.
   */
  var lambda6: Function2<u, Int, Unit> = c.c(
      -1447846010,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          if (x.b0()) {
            x.r0(
                -1447846010,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-6.<anonymous> (ExhibitorDetails.kt:148)"
            )
          }
          y7.a(
              null, null, 0L, 0L,
              0.0f, 0.0f, null, lambda5, composer, 12582912, 127
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>

  /**
   * Same content entry as lambda5, but built from sampleExhibitorDetails(null).
   */
  var lambda7: Function2<u, Int, Unit> = c.c(
      -1259086015,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          if (x.b0()) {
            x.r0(
                -1259086015,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-7.<anonymous> (ExhibitorDetails.kt:161)"
            )
          }
          ExhibitorDetailsContentEntry(
              sampleExhibitorDetails(
                  null
              ), {}, { _: String, _: String ->
          }, composer, ExhibitorDetails.stable or 0x1b0
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>

  /**
   * Wraps lambda7, the last entry, following the same pattern as lambda2, lambda4 and lambda6.
   */
  var lambda8: Function2<u, Int, Unit> = c.c(
      766886012,
      false,
      { composer: u, i: Int ->
        if (((i and 0xb) != 2 || !composer.f())) {
          if (x.b0()) {
            x.r0(
                766886012,
                i,
                -1,
                "com.dravono.apps.maps.expofp.bottomsheet.ComposableSingletons\$ExhibitorDetailsKt.lambda-8.<anonymous> (ExhibitorDetails.kt:160)"
            )
          }
          y7.a(
              null, null, 0L, 0L,
              0.0f, 0.0f, null, lambda7, composer, 12582912, 127
          )
          if (x.b0()) {
            x.q0()
          }
        } else {
          composer.x()
        }
      }
  ) as Function2<u, Int, Unit>
}
