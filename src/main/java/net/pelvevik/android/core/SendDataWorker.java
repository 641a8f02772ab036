/*
 * A WorkManager task that calls F(), H() and E() on the object from d.w().u(), in that order. It
 * fails without calling any of them if either lookup returns null.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valsafen.android.internal.n.o0;

public final class SendDataWorker extends Worker {
  public SendDataWorker(@o0 Context context,
                        @o0 WorkerParameters params) {
    super(context, params);
  }

  @o0
  @Override
  public Result doWork() {
    d pelveVikService = d.w();
    if (pelveVikService == null) {
      return Result.failure();
    }

    c pelveVikServiceManager =
        pelveVikService.u();
    if (pelveVikServiceManager == null) {
      return Result.failure();
    }

    pelveVikServiceManager.F();
    pelveVikServiceManager.H();
    pelveVikServiceManager.E();
    return Result.success();
  }
}
