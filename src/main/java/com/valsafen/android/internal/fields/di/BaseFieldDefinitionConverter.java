package com.valsafen.android.internal.fields.di;

/** Built by BaseFieldDefinitionConverterFactory; no caller in the tree uses a member of it yet. */
public final class BaseFieldDefinitionConverter {
}
