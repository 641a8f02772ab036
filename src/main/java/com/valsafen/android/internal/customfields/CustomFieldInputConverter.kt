/*
 * Maps one edited custom field to the API's custom field input, keyed by the field's id, and picks
 * its value by the field's runtime kind. Each value is a string or null that is handed to n1.b.b,
 * whose result becomes the input's value.
 */
package com.valsafen.android.internal.customfields

import com.dravono.apps.android.coreapi.type.Core_CustomFieldInput
import com.valsafen.android.internal.customfield.MultiSelectFieldItem
import com.valsafen.android.internal.customfield.MultipleTextFieldItem
import com.valsafen.android.internal.customfield.NumberFieldValue
import com.valsafen.android.internal.customfield.SingleSelectFieldValue
import com.valsafen.android.internal.customfield.TextFieldValue
import com.valsafen.android.internal.customfield.UrlFieldValue
import com.valsafen.android.internal.fields.FieldValue
import com.valsafen.android.internal.fields.MediaFieldValue
import com.valsafen.android.internal.wg.n1
import javax.inject.Inject
import org.json.JSONArray

/**
 * Turns an edited custom field into what the API is sent; null for a kind it cannot send. Fields
 * holding several values send them as a JSON array.
 */
class CustomFieldInputConverter @Inject constructor() {
    /**
     * The first matching branch wins. A media field sends its value's id, and a number sends its
     * toString. A single choice sends the id of the option at selectedIndex, or null when that
     * index is outside the options, for example -1. A multiple choice sends the values of its
     * selected options only: with options a, b and c, where a and c are selected, it sends
     * ["a","c"].
     */
    fun convert(field: FieldValue): Core_CustomFieldInput? = when (field) {
        is MediaFieldValue -> Core_CustomFieldInput(field.id, n1.b.b(field.value?.id))
        is TextFieldValue -> Core_CustomFieldInput(field.id, n1.b.b(field.text))
        is NumberFieldValue -> Core_CustomFieldInput(field.id, n1.b.b(field.value?.toString()))
        is UrlFieldValue -> Core_CustomFieldInput(field.id, n1.b.b(field.value))
        is SingleSelectFieldValue -> Core_CustomFieldInput(field.id, n1.b.b(field.options.getOrNull(field.selectedIndex)?.id))
        is MultiSelectFieldItem -> Core_CustomFieldInput(field.id, n1.b.b(JSONArray(field.options.filter { it.selected }.map { it.value }).toString()))
        is MultipleTextFieldItem -> Core_CustomFieldInput(field.id, n1.b.b(JSONArray(field.tags).toString()))
        else -> null
    }
}
