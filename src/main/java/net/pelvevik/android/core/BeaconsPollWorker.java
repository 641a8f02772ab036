/*
 * A WorkManager task that fetches the region list through fetchRegions(). It wraps the list in a
 * by0.e collection and hands it to y() and Q(), then records a POLL event. A null response reports
 * "Failed to load beacons" through N(), unless B() is true, and fails the work.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valsafen.android.internal.n.o0;

import java.util.List;

public final class BeaconsPollWorker extends Worker {
  public BeaconsPollWorker(@o0 Context context,
                           @o0 WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {

    d pelveVikClass = d.w();
    if (pelveVikClass == null) {
      return Result.failure();
    }

    List<com.valsafen.android.internal.by0.a> beaconsResponse =
        pelveVikClass.u().k().fetchRegions();
    // Result.failure() ends this run without a WorkManager retry.
    if (beaconsResponse == null) {
      if (!pelveVikClass.B()) {
        pelveVikClass.N("Failed to load beacons");
      }

      return Result.failure();
    }
    com.valsafen.android.internal.by0.e beaconCollection =
        new com.valsafen.android.internal.by0.e(beaconsResponse);

    // y() and Q() receive the same collection object.
    pelveVikClass.u().y(beaconCollection);
    pelveVikClass.u().Q(beaconCollection);

    pelveVikClass.u().n().b(com.valsafen.android.internal.ay0.d.POLL);

    return Result.success();
  }
}
