/*
 * Supplies FieldDefinitionDomainConverter objects, each wrapping a BaseFieldDefinitionConverter
 * taken from the stored provider. get asks that provider on every call and passes the result to
 * newInstance, while create simply calls the constructor.
 */
package com.valsafen.android.internal.fields.di;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class FieldDefinitionFactory implements com.valsafen.android.internal.bm0.h<FieldDefinitionDomainConverter> {
  private final com.valsafen.android.internal.tr0.c<BaseFieldDefinitionConverter> baseFieldDefinitionConverterProvider;

  public FieldDefinitionFactory(
      com.valsafen.android.internal.tr0.c<BaseFieldDefinitionConverter> baseFieldDefinitionConverterProvider) {
    this.baseFieldDefinitionConverterProvider = baseFieldDefinitionConverterProvider;
  }

  @Override
  public FieldDefinitionDomainConverter get() {
    // A new domain converter is built on every call, but the base converter is whatever the
    // provider returns.
    return newInstance(baseFieldDefinitionConverterProvider.get());
  }

  public static FieldDefinitionFactory create(
      com.valsafen.android.internal.tr0.c<BaseFieldDefinitionConverter> baseFieldDefinitionConverterProvider) {
    return new FieldDefinitionFactory(baseFieldDefinitionConverterProvider);
  }

  public static FieldDefinitionDomainConverter newInstance(
      BaseFieldDefinitionConverter baseFieldDefinitionConverter) {
    // No null check is made; the given converter is passed straight through.
    return new FieldDefinitionDomainConverter(baseFieldDefinitionConverter);
  }
}
