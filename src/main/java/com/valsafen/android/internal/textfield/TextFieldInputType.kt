package com.valsafen.android.internal.textfield

/** The kinds of input a validatable text field takes; the XML inputType values follow this order. */
enum class TextFieldInputType {
    TEXT,
    TEXT_CAP_FIRST_CHARACTER_OF_EVERY_WORLD,
    TEXT_CAP_FIRST_CHARACTER_OF_EACH_SENTENCE,
    TEXT_PASSWORD,
    TEXT_EMAIL_ADDRESS,
    TEXT_URL,
}
