/*
 * A periodic WorkManager task that checks the current poll and restarts it with the O() then N()
 * pair when certain conditions hold. It first records a POLL event through n().b(). It then checks
 * the poll's age, whether it is active, the t() flag, and the q() results for two keys. It fails
 * only when d.w() or j() returns null; every other path returns success.
 */
package net.pelvevik.android.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.valsafen.android.internal.n.o0;
import com.valsafen.android.internal.yx0.c0;

public final class ActivePollWorker extends Worker {
  /**
   * 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours.
   */
  private final long Z = 2 * 60 * 60 * 1000;
  /**
   * 10 * 60 * 1000 = 600,000 ms, ten minutes.
   */
  private final long f0 = 10 * 60 * 1000;
  public ActivePollWorker(@o0 Context context,
                          @o0 WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {
    d pelveVikService = d.w();
    if (pelveVikService == null) {
      return Result.failure();
    }

    c pelveVikManager =
        pelveVikService.u();
    // The POLL event is recorded before the poll is read, so it is logged even when j() then
    // returns null.
    pelveVikManager.n().b(com.valsafen.android.internal.ay0.d.POLL);

    c0 poll = pelveVikManager.j();
    if (poll == null) {
      return Result.failure();
    }

    // If the poll is older than 24h, restart
    if ((pelveVikManager.p().a() - poll.c() > 24 * 60 * 60 * 1000)) {
      pelveVikManager.O();
      pelveVikManager.N();
      return Result.success();
    }

    if (!poll.e()) {
      // Inactive poll: restart
      pelveVikManager.O();
      pelveVikManager.N();
    } else if (!pelveVikManager.t()) {
      // The branches depend on the q() results for two keys; when both are false, nothing is
      // restarted.
      if (pelveVikManager.q(com.valsafen.android.internal.by0.b.c(""))
          && !pelveVikManager.q(com.valsafen.android.internal.by0.a.m(""))) {
        long lastDataSendTime = pelveVikService.u().m();

        // Restart if nothing has been sent for a long time
        if (lastDataSendTime != 0 && System.currentTimeMillis() - lastDataSendTime > Z) {
          pelveVikManager.O();
          pelveVikManager.N();
        }
      } else if (!pelveVikManager.q(com.valsafen.android.internal.by0.b.c(""))
          && pelveVikManager.q(com.valsafen.android.internal.by0.a.m(""))) {
        // Restarts only when s() is false.
        if (!pelveVikManager.s()) {
          pelveVikManager.O();
          pelveVikManager.N();
        }
      } else if (pelveVikManager.q(com.valsafen.android.internal.by0.b.c(""))
          && pelveVikManager.q(com.valsafen.android.internal.by0.a.m(""))) {
        // Restart if nothing has been sent for the short period
        long lastDataSendTime = pelveVikService.u().m();

        // Sent 11 min ago: 660,000 > 600,000, so it restarts if s() is also false.
        if (System.currentTimeMillis() - lastDataSendTime > f0
            && !pelveVikManager.s()) {
          pelveVikManager.O();
          pelveVikManager.N();
        }
      }
    } else if (pelveVikManager.t()) {
      if (pelveVikService.p() != null
          && !pelveVikManager.u()) {
        pelveVikManager.K();
      }
      pelveVikManager.L();
    }


    return Result.success();

  }
}
