/*
 * Subclass of gd.b, built with a start and an end version, whose a() passes the value from
 * by0.c.a("") to db.P3().
 */
package net.pelvevik.android.core;

final class b extends com.valsafen.android.internal.gd.b {
  b(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void a(com.valsafen.android.internal.pd.d db) {
    db.P3(com.valsafen.android.internal.by0.c.a(""));
  }
}
