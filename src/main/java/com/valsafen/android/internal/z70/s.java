/*
 * Builds r with no inputs: get() and c() each return a new r, while the factory itself is one
 * shared instance kept in the nested holder a.
 */
package com.valsafen.android.internal.z70;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;

@e
@w
@x
public final class s implements com.valsafen.android.internal.bm0.h<r> {
  @Override
  public r get() {
    return c();
  }

  public static s a() {
    return a.a();
  }

  public static r c() {
    return new r();
  }

  // Holds the shared instance.
  private static final class a {
    private static final s a = new s();

    static s a() {
      return a;
    }
  }
}
