/*
 * Supplies the Boolean from l.b.a(), which is always true; get() just boxes what c() returns.
 */
package com.valsafen.android.internal.z70;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@e
@w("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x
public final class m implements com.valsafen.android.internal.bm0.h<Boolean> {
  @Override
  public Boolean get() {
    return c();
  }

  public static m a() {
    return a.a();
  }

  public static boolean c() {
    return l.b.a();
  }

  // Holds the shared instance.
  private static final class a {
    /**
     * The holder class is initialized on first use, so every m.a() returns this one instance.
     */
    private static final m a = new m();

    static m a() {
      return a;
    }
  }
}
