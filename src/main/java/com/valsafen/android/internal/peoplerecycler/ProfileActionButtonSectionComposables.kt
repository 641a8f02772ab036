/*
 * Builds six composable lambdas in three pairs: each odd one renders ProfileActionButtonSection
 * with a fixed MeetingButtonState and flags, and the even one after it passes that odd lambda into
 * y7.a. All six have the same body shape: a skip check on `$changed` and the composer, content
 * wrapped by r0 and q0 calls that run only when x.b0() is true, or else `$composer`.x(). In each
 * lambda, the key given to ComposableLambdas.c is repeated as the first argument of x.r0, so the
 * two must change together.
 */
package com.valsafen.android.internal.peoplerecycler

import com.dravono.apps.feature.people.person.MeetingButtonState
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.x
import com.valsafen.android.internal.d5.c as ComposableLambdas
import com.valsafen.android.internal.s4.u as Composer

// Preview content for the profile action button section; the odd lambdas are wrapped by the even ones.
object ProfileActionButtonSectionComposables {

	/**
	 * First preview: the Basic state, first flag false, second true, and an empty lambda that does
	 * nothing when invoked. The body runs unless `$changed` and 0xb equals 2 and f() returns true.
	 * For example, `$changed` = 6 gives 6 and 11 = 2, so f() decides; 3 gives 3, so the body runs
	 * without calling f().
	 */
	val actionButtonLambda1: Function2<Composer, Int, Unit> = ComposableLambdas.c(-997832071, false) { `$composer`: Composer?, `$changed`: Int ->
		// Skip when nothing changed and the composer allows skipping
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				// r0 runs before the content and q0 after it, each behind its own x.b0() check.
				x.r0(-997832071, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileActionButtonSectionKt.lambda-1.<anonymous> (ProfileActionButtonSection.kt:143)")
			}
			ProfileActionButtonSection(MeetingButtonState.Basic, false, true, {}, null, `$composer`, 3510, 16)
			if (x.b0()) {
				x.q0()
			}
		} else {
			// Reached only on the skip path, where the content call above is not made.
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
	val actionButtonLambda2: Function2<Composer, Int, Unit> = ComposableLambdas.c(1028139956, false) { `$composer`: Composer?, `$changed`: Int ->
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				x.r0(1028139956, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileActionButtonSectionKt.lambda-2.<anonymous> (ProfileActionButtonSection.kt:142)")
			}
			// actionButtonLambda1 is read each time this lambda runs, not when the object is
			// built.
			y7.a(null, null, 0L, 0L, 0F, 0F, null, actionButtonLambda1, `$composer`, 12582912, 127)
			if (x.b0()) {
				x.q0()
			}
		} else {
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
	val actionButtonLambda3: Function2<Composer, Int, Unit> = ComposableLambdas.c(1793898685, false) { `$composer`: Composer?, `$changed`: Int ->
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				x.r0(1793898685, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileActionButtonSectionKt.lambda-3.<anonymous> (ProfileActionButtonSection.kt:158)")
			}
			// Differs from the Basic preview only in its state,
			// Extended.MeetingButtonStateMeeting, and in passing true as the first flag.
			ProfileActionButtonSection(MeetingButtonState.Extended.MeetingButtonStateMeeting, true, true, {}, null, `$composer`, 3510, 16)
			if (x.b0()) {
				x.q0()
			}
		} else {
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
	val actionButtonLambda4: Function2<Composer, Int, Unit> = ComposableLambdas.c(174522082, false) { `$composer`: Composer?, `$changed`: Int ->
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				x.r0(174522082, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileActionButtonSectionKt.lambda-4.<anonymous> (ProfileActionButtonSection.kt:157)")
			}
			y7.a(null, null, 0L, 0L, 0F, 0F, null, actionButtonLambda3, `$composer`, 12582912, 127)
			if (x.b0()) {
				x.q0()
			}
		} else {
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
	val actionButtonLambda5: Function2<Composer, Int, Unit> = ComposableLambdas.c(-850931812, false) { `$composer`: Composer?, `$changed`: Int ->
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				x.r0(-850931812, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileActionButtonSectionKt.lambda-5.<anonymous> (ProfileActionButtonSection.kt:173)")
			}
			// Alternative state with the first flag false; the other arguments match the Basic
			// preview.
			ProfileActionButtonSection(MeetingButtonState.Extended.MeetingButtonStateAlternative, false, true, {}, null, `$composer`, 3510, 16)
			if (x.b0()) {
				x.q0()
			}
		} else {
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
	val actionButtonLambda6: Function2<Composer, Int, Unit> = ComposableLambdas.c(1824658881, false) { `$composer`: Composer?, `$changed`: Int ->
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				x.r0(1824658881, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileActionButtonSectionKt.lambda-6.<anonymous> (ProfileActionButtonSection.kt:172)")
			}
			// Passes actionButtonLambda5 in the same slot the other wrappers use.
			y7.a(null, null, 0L, 0L, 0F, 0F, null, actionButtonLambda5, `$composer`, 12582912, 127)
			if (x.b0()) {
				x.q0()
			}
		} else {
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
}
