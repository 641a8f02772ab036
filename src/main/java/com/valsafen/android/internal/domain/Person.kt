package com.valsafen.android.internal.domain

/** A person that a people carousel opens on. */
data class Person(val id: String, val name: String)
