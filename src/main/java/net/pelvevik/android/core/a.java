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
  public androidx.work.d.a w() {

    d pelveVikClass = d.w();
    if (pelveVikClass == null) {
      return androidx.work.d.a.a();
    }

    List<com.valsafen.android.internal.by0.g> regionsResponse =
        d.w().u().k().a();
    if (regionsResponse == null) {
      return androidx.work.d.a.a();
    }

    pelveVikClass.u().B(regionsResponse);

    pelveVikClass.u().Q(new com.valsafen.android.internal.by0.h(regionsResponse));
    pelveVikClass.u().n().b(com.valsafen.android.internal.ay0.d.POLL);

    return androidx.work.d.a.e();
  }
}
