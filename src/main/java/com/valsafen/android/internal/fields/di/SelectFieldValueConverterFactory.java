/*
 * Supplies SelectFieldValueConverter objects that need no inputs: every get or newInstance call
 * builds a new converter, while create returns one factory kept in a holder class.
 */
package com.valsafen.android.internal.fields.di;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class SelectFieldValueConverterFactory implements com.valsafen.android.internal.bm0.h<SelectFieldValueConverter> {
  @Override
  public SelectFieldValueConverter get() {
    return newInstance();
  }

  public static SelectFieldValueConverterFactory create() {
    return InstanceHolder.instance();
  }

  public static SelectFieldValueConverter newInstance() {
    return new SelectFieldValueConverter();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create first touches InstanceHolder.
     */
    private static final SelectFieldValueConverterFactory INSTANCE = new SelectFieldValueConverterFactory();

    static SelectFieldValueConverterFactory instance() {
      return INSTANCE;
    }
  }
}
