/*
 * Supplies SelectFieldDefinitionConverter objects built from a FieldDefinitionDomainConverter and
 * a SelectFieldValueConverter, each taken from its own provider. get queries both providers on
 * every call, domain converter first, and passes them to newInstance, so each call builds a new
 * converter. create just calls the constructor, and newInstance serves callers that already hold
 * both converters.
 */
package com.valsafen.android.internal.fields.di;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class SelectFieldDefinitionFactory implements com.valsafen.android.internal.bm0.h<SelectFieldDefinitionConverter> {
  private final com.valsafen.android.internal.tr0.c<FieldDefinitionDomainConverter> domainConverterProvider;

  private final com.valsafen.android.internal.tr0.c<SelectFieldValueConverter> selectValueConverterProvider;

  /**
   * The parameter names differ from the field names, but the first provider feeds
   * domainConverterProvider and the second feeds selectValueConverterProvider.
   */
  public SelectFieldDefinitionFactory(com.valsafen.android.internal.tr0.c<FieldDefinitionDomainConverter> fieldDefinitionDomainConverterProvider,
      com.valsafen.android.internal.tr0.c<SelectFieldValueConverter> selectFieldValueConverterProvider) {
    this.domainConverterProvider = fieldDefinitionDomainConverterProvider;
    this.selectValueConverterProvider = selectFieldValueConverterProvider;
  }

  @Override
  public SelectFieldDefinitionConverter get() {
    return newInstance(domainConverterProvider.get(), selectValueConverterProvider.get());
  }

  public static SelectFieldDefinitionFactory create(
      com.valsafen.android.internal.tr0.c<FieldDefinitionDomainConverter> fieldDefinitionDomainConverterProvider,
      com.valsafen.android.internal.tr0.c<SelectFieldValueConverter> selectFieldValueConverterProvider) {
    return new SelectFieldDefinitionFactory(fieldDefinitionDomainConverterProvider, selectFieldValueConverterProvider);
  }

  public static SelectFieldDefinitionConverter newInstance(FieldDefinitionDomainConverter fieldDefinitionDomainConverter,
      SelectFieldValueConverter selectFieldValueConverter) {
    // Argument order matters: the domain converter comes first and the value converter second.
    return new SelectFieldDefinitionConverter(fieldDefinitionDomainConverter, selectFieldValueConverter);
  }
}
