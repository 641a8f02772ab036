package com.dravono.apps.legacy.unboarding

import android.widget.EditText
import androidx.activity.result.ActivityResult

/** The onboarding's host under the name the password page uses. */
typealias SignupInterface = com.valsafen.android.internal.zd0.t

/** Where the cursor stands, to put it back after the field's transformation changes. */
internal fun EditText.cursorPosition(): Int = selectionEnd

/** The result's data, under the name the photo page reads it. */
internal fun ActivityResult.a() = data

/** The result's code, under the name the photo page reads it. */
internal fun ActivityResult.b() = resultCode
