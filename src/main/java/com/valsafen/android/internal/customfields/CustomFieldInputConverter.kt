package com.valsafen.android.internal.customfields

import com.dravono.apps.android.coreapi.type.Core_CustomFieldInput
import com.valsafen.android.internal.fields.FieldValue
import com.valsafen.android.internal.fields.MediaFieldValue
import com.valsafen.android.internal.wg.n1
import javax.inject.Inject

/** Turns an edited custom field into what the API is sent; null for a kind it cannot send. */
class CustomFieldInputConverter @Inject constructor() {
    fun convert(field: FieldValue): Core_CustomFieldInput? = when (field) {
        is MediaFieldValue -> Core_CustomFieldInput(field.id, n1.b.b(field.value?.id))
        else -> null
    }
}
