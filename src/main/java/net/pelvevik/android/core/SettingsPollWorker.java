/*
 * A WorkManager task that fetches settings through fetchSettings(). It passes the response to z()
 * and Q(), then records a POLL event. A null response reports "Failed to load settings" through
 * N(), unless C() is true, and fails the work.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valsafen.android.internal.by0.l;
import com.valsafen.android.internal.n.o0;

public final class SettingsPollWorker extends Worker {
  public SettingsPollWorker(@o0 Context context,
                            @o0 WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {

    d pelveVikClass = d.w();
    if (pelveVikClass == null) {
      return Result.failure();
    }

    l settingsResponse =
        d.w().u().k().fetchSettings();
    if (settingsResponse == null) {
      if (!pelveVikClass.C()) {
        pelveVikClass.N("Failed to load settings");
      }

      return Result.failure();
    }

    // z() and Q() receive the same response object.
    pelveVikClass.u().z(settingsResponse);
    pelveVikClass.u().Q(settingsResponse);

    pelveVikClass.u().n().b(com.valsafen.android.internal.ay0.d.POLL);

    return Result.success();
  }
}
