package com.valsafen.android.internal.routing

import com.quadarix.core.MPDirectionsService
import com.quadarix.core.MPPoint
import com.quadarix.core.MPRoute
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/** The venue map's route between two points, legs in walking order; fails with [RouteException]. */
class GetRouteUseCase @Inject constructor() {
    fun getRoute(from: MPPoint, to: MPPoint, avoidStairs: Boolean): Single<MPRoute> =
        Single.create { emitter ->
            MPDirectionsService().query(from, to, avoidStairs) { route, error ->
                if (error == null) emitter.onSuccess(route) else emitter.onError(RouteException(error))
            }
        }
}
