/*
 * A WorkManager task that fetches configs through fetchBeaconConfigs(). It passes the raw list to
 * A() and a wrapped copy to Q(), then records a POLL event. A null response reports "Failed to
 * load surfaces" through N(), unless E() is true, and fails the work.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valsafen.android.internal.by0.n;
import com.valsafen.android.internal.by0.o;
import com.valsafen.android.internal.n.o0;

import java.util.List;

public final class SurfacePollWorker extends Worker {
  public SurfacePollWorker(@o0 Context context,
                           @o0 WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {

    d pelveVikClass = d.w();
    if (pelveVikClass == null) {
      return Result.failure();
    }

    List<n> surfacesResponse =
        d.w().u().k().fetchBeaconConfigs();
    if (surfacesResponse == null) {
      if (!pelveVikClass.E()) {
        pelveVikClass.N("Failed to load surfaces");
      }

      return Result.failure();
    }

    // A() takes the list itself, while Q() below takes the list wrapped in o.
    pelveVikClass.u().A(surfacesResponse);

    o beaconCollection = new o(surfacesResponse);
    pelveVikClass.u().Q(beaconCollection);
    pelveVikClass.u().n().b(com.valsafen.android.internal.ay0.d.POLL);

    return Result.success();
  }
}
