package com.valsafen.android.internal.forms

import com.valsafen.android.internal.formmodel.Form

/** The forms of the planning shown last, with the answers given since they were loaded. */
class FormsRepository {
    private val forms = linkedMapOf<String, Form>()

    @Synchronized
    fun replaceAll(loaded: List<Form>) {
        forms.clear()
        loaded.forEach { forms[it.id] = it }
    }

    @Synchronized
    fun put(form: Form) {
        forms[form.id] = form
    }

    @Synchronized
    fun all(): List<Form> = forms.values.toList()
}
