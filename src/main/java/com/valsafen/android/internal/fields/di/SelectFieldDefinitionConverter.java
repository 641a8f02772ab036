package com.valsafen.android.internal.fields.di;

/** Built by SelectFieldDefinitionFactory; no caller in the tree uses a member of it yet. */
public final class SelectFieldDefinitionConverter {
  private final FieldDefinitionDomainConverter fieldDefinitionDomainConverter;
  private final SelectFieldValueConverter selectFieldValueConverter;

  public SelectFieldDefinitionConverter(FieldDefinitionDomainConverter fieldDefinitionDomainConverter,
      SelectFieldValueConverter selectFieldValueConverter) {
    this.fieldDefinitionDomainConverter = fieldDefinitionDomainConverter;
    this.selectFieldValueConverter = selectFieldValueConverter;
  }
}
