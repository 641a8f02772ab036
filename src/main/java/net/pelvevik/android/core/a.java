/*
 * A WorkManager task that fetches geofences through fetchGeofences(). It passes the list to B()
 * and, wrapped in by0.h, to Q(), then records a POLL event. Unlike the other poll workers, a null
 * response fails the work without reporting through N().
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valsafen.android.internal.n.o0;

import java.util.List;

public final class a extends Worker {
  public a(@o0 Context context,
           @o0 WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {

    d pelveVikClass = d.w();
    if (pelveVikClass == null) {
      return Result.failure();
    }

    List<com.valsafen.android.internal.by0.g> regionsResponse =
        d.w().u().k().fetchGeofences();
    if (regionsResponse == null) {
      return Result.failure();
    }

    pelveVikClass.u().B(regionsResponse);

    pelveVikClass.u().Q(new com.valsafen.android.internal.by0.h(regionsResponse));
    pelveVikClass.u().n().b(com.valsafen.android.internal.ay0.d.POLL);

    return Result.success();
  }
}
