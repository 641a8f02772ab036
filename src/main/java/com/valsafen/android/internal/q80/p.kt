package com.valsafen.android.internal.q80

import com.valsafen.android.internal.person.Person

/** A participant who is a person of the event. */
data class p(val person: Person) : j() {
    override fun a() = ""
    override fun b() = person.name
    override fun c() = person.name
}
