package com.valsafen.android.internal.featurescan

import com.valsafen.android.internal.jy.g
import com.valsafen.android.internal.ky.b
import com.valsafen.android.internal.ky.f
import com.valsafen.android.internal.ky.h
import com.valsafen.android.internal.offlinequalification.OfflineQualificationParameters
import com.valsafen.android.internal.offlinequalification.OfflineQualificationScreen
import com.valsafen.android.internal.offlinequalification.OfflineQualificationViewModel
import com.valsafen.android.internal.s4.i

public object OfflineQualificationDestination : b(), h {

  private val route: String =
  "featurescan/offline_qualification_destination"

  /**
   * No arguments, so the route with arguments equals the plain route.
   */
  private val routeWithArgs: String = d()

  public operator fun invoke(): f = this

  public override fun d(): String = route

  public override fun e(): String = routeWithArgs

  @i
  public override fun g<Unit>.i() {
    val dependencyContainer = this.k()

    val viewModel = dependencyContainer.e(
      OfflineQualificationViewModel::class,
      false
    ) as OfflineQualificationViewModel

    val navigator = this.f()

    // The container is asked for a raw Function0, and the cast to a Unit-returning lambda is
    // unchecked; a different function type fails only when called. It is the host's way back: the
    // screen opens the exhibitor selection itself, through the navigator.
    @Suppress("UNCHECKED_CAST")
    val onBackPressed = dependencyContainer.e(
      Function0::class,
      false
    ) as () -> Unit

    // Receives the result returned by the exhibitor selection screen
    val resultRecipient = com.valsafen.android.internal.iy.i.d(
      this.a(),
      OfflineExhibitorSelectionDestination::class.java,
      String::class.java,
    )

    OfflineQualificationScreen(
      dependencyContainer.e(OfflineQualificationParameters::class, false) as OfflineQualificationParameters,
      onBackPressed,
      navigator,
      resultRecipient,
      viewModel)
  }

  public override fun toString(): String = "OfflineQualificationDestinationDestination"


}
