package com.valsafen.android.internal.meetingmodel

/** Turns a meeting participant into the profile to open. */
open class PersonDataToPersonEntityConverter {
    fun convert(person: MeetingPerson): PersonEntity = PersonEntity(person.eventId, person.userId ?: person.id)
}
