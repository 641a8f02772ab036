package com.valsafen.android.internal.domain

import com.dravono.apps.data.model.PersonContext

/** A person that a people carousel opens on, seen from [context] when it is known. */
data class Person(val id: String, val name: String, val context: PersonContext? = null)
