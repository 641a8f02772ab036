/*
 * Defines the navigation destination for offline exhibitor selection, whose one mandatory argument
 * is an exhibitor list handled through exhibitorArrayListNavType. Callers build a concrete route
 * with invoke or createRoute, which append the encoded list to the base route. The Bundle and
 * SavedStateHandle readers decode it back into OfflineExhibitorSelectionDestinationNavArgs. When
 * shown, the screen gets that list plus a navigator for String results.
 */
package com.valsafen.android.internal.featurescan

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.resources4.j
import com.valsafen.android.internal.resources4.k
import com.valsafen.android.internal.jy.g
import com.valsafen.android.internal.ky.b
import com.valsafen.android.internal.ky.f
import com.valsafen.android.internal.ky.t
import com.valsafen.android.internal.model.Exhibitor
import com.valsafen.android.internal.navtype.exhibitorArrayListNavType
import com.valsafen.android.internal.offline.OfflineExhibitorSelectionScreen
import com.valsafen.android.internal.s4.i

public object OfflineExhibitorSelectionDestination : b(),
  t<OfflineExhibitorSelectionDestinationNavArgs> {

  /**
   * Must stay declared before routeWithArgs, because that initializer calls d(); in the reverse
   * order, object initialization would read route while it is still null.
   */
  private val route: String =
  "featurescan/offline_exhibitor_selection"

  /**
   * Full route including the argument placeholder.
   */
  private val routeWithArgs: String = "${d()}/{exhibitors}"

  /**
   * The arguments this current destination accepts.
   */
  public override fun c(): List<j> = listOf(
    k.a("exhibitors") {
      this.g(exhibitorArrayListNavType)
    },
  )

  public override fun d(): String = route

  public override fun e(): String = routeWithArgs

  @i
  public override fun g<OfflineExhibitorSelectionDestinationNavArgs>.i() {
    val exhibitors = this.b().component1()
    // Typed for String results, matching the String recipient that OfflineQualificationDestination
    // registers for this destination.
    val resultNavigator = com.valsafen.android.internal.iy.i.b(
      this.c(),
      String::class.java,
      this.j(),
      this.a(),
    )
    OfflineExhibitorSelectionScreen(exhibitors, resultNavigator)
  }

  public override fun toString(): String = "OfflineExhibitorSelectionDestination"

  /**
   * An absent argument throws RuntimeException instead of yielding an empty list, so every route
   * must carry the list.
   */
  public override fun b(bundle: Bundle?): OfflineExhibitorSelectionDestinationNavArgs {
    @Suppress("DEPRECATION")
    val exhibitors =
        exhibitorArrayListNavType.o(
            bundle,
            "exhibitors"
        )
          ?: throw RuntimeException("'exhibitors' argument is mandatory, but was not present!")

    return OfflineExhibitorSelectionDestinationNavArgs(
        exhibitors = exhibitors)

  }

  public override fun a(savedStateHandle: SavedStateHandle):
      OfflineExhibitorSelectionDestinationNavArgs {
    // Same mandatory rule as the Bundle reader.
    val exhibitors = exhibitorArrayListNavType.m(savedStateHandle, "exhibitors")
        ?: throw RuntimeException("'exhibitors' argument is mandatory, but was not present!")

    return OfflineExhibitorSelectionDestinationNavArgs(
        exhibitors = exhibitors)

  }

  public override operator fun invoke(navArgs: OfflineExhibitorSelectionDestinationNavArgs): f {
    return createRoute(
          navArgs.exhibitors
        )
  }

  /**
   * Returns a [f] to OfflineExhibitorSelectionDestination.
   */
  public fun createRoute(exhibitors: ArrayList<Exhibitor>): f {
    // The encoded list lands where e() puts the {exhibitors} placeholder, after the base route and
    // a slash.
    return com.valsafen.android.internal.ky.j.a("${d()}/${exhibitorArrayListNavType.p(exhibitors)}")
  }


}
