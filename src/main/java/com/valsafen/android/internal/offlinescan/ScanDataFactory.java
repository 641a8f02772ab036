/*
 * Builds ScanData from a DataSource and an EventBus. get() takes one value from each stored
 * supplier and passes them to newInstance, which calls the ScanData constructor. No instance is
 * kept here, so every get() yields a new ScanData.
 */
package com.valsafen.android.internal.offlinescan;

import com.valsafen.android.internal.data.DataSource;
import com.valsafen.android.internal.events.EventBus;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class ScanDataFactory implements com.valsafen.android.internal.bm0.h<ScanData> {
  private final c<DataSource> dataSourceProvider;

  /**
   * Supplies the EventBus that becomes ScanData's second constructor argument, named settings in
   * newInstance.
   */
  private final c<EventBus> settingsProvider;

  public ScanDataFactory(c<DataSource> dataSourceProvider,
      c<EventBus> settingsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ScanData get() {
    return newInstance(dataSourceProvider.get(), settingsProvider.get());
  }

  public static ScanDataFactory create(c<DataSource> dataSourceProvider,
      c<EventBus> settingsProvider) {
    return new ScanDataFactory(dataSourceProvider, settingsProvider);
  }

  public static ScanData newInstance(DataSource dataSource, EventBus settings) {
    return new ScanData(dataSource, settings);
  }
}
