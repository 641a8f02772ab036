/*
 * A Service that returns one binder, built at construction, for every bind. Each start command
 * tries to enter the foreground with notification id 1, whose tap opens d.class. When d.w() is
 * null or building the notification throws, it logs, sets the flag read by a() and stops that
 * start. Every path returns START_STICKY.
 */
package net.pelvevik.android.core;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.yx0.a0;

public final class PelveVikService extends Service {

  private boolean s = false;
  private final IBinder f_3 = new a0(this);

  // Whether the last start failed
  public boolean a() {
    return s;
  }

  @Override
  @q0
  public IBinder onBind(Intent intent) {
    return f_3;
  }

  @Override
  public void onCreate() {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Cleared on each start, so a() reports only the outcome of the latest start command.
    s = false;

    if (d.w() != null) {
      PendingIntent pendingIntent;
      try {
        int pendingFlag = 0;
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added there;
        // older versions use 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { //add mutability only on SDK 31+
          pendingFlag = PendingIntent.FLAG_MUTABLE;
        }

        Intent notificationIntent = new Intent(this, d.class);
        pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, pendingFlag);

        startForeground(1, new NotificationCompat.Builder(this,
                com.valsafen.android.internal.by0.a.m(""))
                .setSmallIcon(d.w().Q())
                .setContentTitle(d.w().p())
                .setOngoing(false)
                .setContentText(f.g(""))
                .setContentIntent(pendingIntent)
                .build());
      } catch (Exception e) {
        Log.e(com.valsafen.android.internal.by0.a.m(""),
            f.g(""), e);
        s = true;

        // stopSelf(startId) stops the service only if no later start command has arrived since
        // this one.
        stopSelf(startId);
      }


    } else {
      Log.e(com.valsafen.android.internal.by0.a.m(""),
          f.g(""));
      s = true;

      stopSelf(startId);
    }
    return START_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent intent) {
    super.onTaskRemoved(intent);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    return super.onUnbind(intent);
  }

  @Override
  public void onDestroy() {
  }
}
