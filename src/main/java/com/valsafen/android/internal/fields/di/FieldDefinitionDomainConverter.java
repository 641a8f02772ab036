package com.valsafen.android.internal.fields.di;

/** Built by FieldDefinitionFactory over the base converter; no caller uses a member of it yet. */
public final class FieldDefinitionDomainConverter {
  private final BaseFieldDefinitionConverter baseFieldDefinitionConverter;

  public FieldDefinitionDomainConverter(BaseFieldDefinitionConverter baseFieldDefinitionConverter) {
    this.baseFieldDefinitionConverter = baseFieldDefinitionConverter;
  }
}
