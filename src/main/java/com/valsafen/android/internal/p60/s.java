package com.valsafen.android.internal.p60;

import com.valsafen.android.internal.bm0.h;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

// Provides the view model key-set entry; the single instance is created lazily by the holder.
@com.valsafen.android.internal.bm0.e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class s implements h<Boolean> {
  /**
   * Holder class delays creating the single instance until a() is first called; class loading
   * makes that creation happen once.
   */
  private static final class a {
    private static final s a = new s();

    static s a() {
      return a;
    }
  }

  public static s a() {
    return a.a();
  }

  /**
   * Always true, taken from the key-set entry in r.b.
   */
  public static boolean c() {
    return r.b.a();
  }

  @Override
  public Boolean get() {
    return c();
  }
}
