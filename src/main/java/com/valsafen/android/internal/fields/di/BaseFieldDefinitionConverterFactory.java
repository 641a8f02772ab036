/*
 * Supplies BaseFieldDefinitionConverter objects with no dependencies: get delegates to
 * newInstance, which builds a new converter each time, and create always returns the same factory
 * from a nested holder.
 */
package com.valsafen.android.internal.fields.di;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class BaseFieldDefinitionConverterFactory implements com.valsafen.android.internal.bm0.h<BaseFieldDefinitionConverter> {
  @Override
  public BaseFieldDefinitionConverter get() {
    return newInstance();
  }

  public static BaseFieldDefinitionConverterFactory create() {
    return InstanceHolder.instance();
  }

  public static BaseFieldDefinitionConverter newInstance() {
    return new BaseFieldDefinitionConverter();
  }

  private static final class InstanceHolder {
    /**
     * Created when the JVM first initializes InstanceHolder, on the first create call.
     */
    private static final BaseFieldDefinitionConverterFactory INSTANCE = new BaseFieldDefinitionConverterFactory();

    static BaseFieldDefinitionConverterFactory instance() {
      return INSTANCE;
    }
  }
}
