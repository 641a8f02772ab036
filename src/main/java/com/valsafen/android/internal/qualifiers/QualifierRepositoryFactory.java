/*
 * Builds a new QualifierRepository backed by a LocalStorage each time get() runs, reading the
 * storage supplier at that moment. newInstance is the static path for callers that already hold a
 * LocalStorage. create() and the constructor only store the supplier.
 */
package com.valsafen.android.internal.qualifiers;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.data.LocalStorage;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class QualifierRepositoryFactory implements com.valsafen.android.internal.bm0.h<QualifierRepository> {
  private final c<LocalStorage> storage;

  public QualifierRepositoryFactory(c<LocalStorage> storage) {
    this.storage = storage;
  }

  @Override
  public QualifierRepository get() {
    return newInstance(storage.get());
  }

  public static QualifierRepositoryFactory create(c<LocalStorage> storage) {
    return new QualifierRepositoryFactory(storage);
  }

  public static QualifierRepository newInstance(LocalStorage storage) {
    return new QualifierRepository(storage);
  }
}
