/*
 * Builds two composable lambdas: basicInfoLambda1 renders ProfileBasicInfoSectionView with four
 * fixed strings, and basicInfoLambda2 passes basicInfoLambda1 into y7.a. Both use the same skip
 * check and the same r0/q0 calls guarded by x.b0() as the action-button previews, and each repeats
 * its ComposableLambdas.c key as the first argument of r0.
 */
package com.valsafen.android.internal.peoplerecycler

import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.s4.x
import com.valsafen.android.internal.d5.c as ComposableLambdas
import com.valsafen.android.internal.s4.u as Composer

// Preview content for the profile basic info section; the second lambda wraps the first.
object ProfileBasicInfoSectionComposables {

	val basicInfoLambda1: Function2<Composer, Int, Unit> = ComposableLambdas.c(-1252503394, false) { `$composer`: Composer?, `$changed`: Int ->
		// Skip when nothing changed and the composer allows skipping
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				x.r0(-1252503394, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileBasicInfoSectionViewKt.lambda-1.<anonymous> (ProfileBasicInfoSectionView.kt:67)")
			}
			// Fixed sample values; the null and the two trailing integers match those passed in
			// the action-button previews.
			ProfileBasicInfoSectionView("Just", "Developer", "Dev", "Acme Events", null, `$composer`, 3510, 16)
			if (x.b0()) {
				x.q0()
			}
		} else {
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
	val basicInfoLambda2: Function2<Composer, Int, Unit> = ComposableLambdas.c(-1643690855, false) { `$composer`: Composer?, `$changed`: Int ->
		if ((`$changed` and 0xb) != 2 || !`$composer`!!.f()) {
			if (x.b0()) {
				x.r0(-1643690855, `$changed`, -1,
					"com.dravono.apps.feature.people.recycler.ComposableSingletons\$ProfileBasicInfoSectionViewKt.lambda-2.<anonymous> (ProfileBasicInfoSectionView.kt:66)")
			}
			// basicInfoLambda1 is read each time this lambda runs, not when the object is built.
			y7.a(null, null, 0L, 0L, 0F, 0F, null, basicInfoLambda1, `$composer`, 12582912, 127)
			if (x.b0()) {
				x.q0()
			}
		} else {
			`$composer`.x()
		}
		Unit
	} as Function2<Composer, Int, Unit>
}
