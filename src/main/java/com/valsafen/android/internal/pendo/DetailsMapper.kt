/*
 * Flattens visitor details into one string-keyed map of user and event fields. toMap adds user
 * fields, then event fields. When person details are present, event fields also pull in person,
 * exhibitor and group fields. List values are joined with ", ", so each key holds a single scalar
 * or string. The key sets do not overlap, so no putAll overwrites an earlier entry.
 */
package com.valsafen.android.internal.pendo

import com.valsafen.android.internal.event.EventDetails
import com.valsafen.android.internal.event.EventPersonDetails
import com.valsafen.android.internal.event.Exhibitor
import com.valsafen.android.internal.event.Group
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Flattens [PendoVisitorDetails] into a [Map] of user and event fields.
 */
internal class DetailsMapper @Inject constructor() {

    /**
     * Key names of the output map.
     */
    private companion object {
        const val USER_ID = "userId"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val PREF_LANGUAGE = "prefLanguage"
        const val EVENT_ID = "eventId"
        const val EVENT_SLUG = "eventSlug"
        const val EVENT_PERSON_ID = "eventPersonId"
        const val EVENT_STARTS_AT = "eventStartsAt"
        const val EVENT_ENDS_AT = "eventEndsAt"
        const val COMMUNITY_ID = "communityId"
        const val IS_EXHIBITORS = "isExhibitors"
        const val EXHIBITORS_NAME = "exhibitorsName"
        const val EXHIBITORS_ID = "exhibitorsId"
        const val GROUPS_ID = "groupsId"
        const val GROUPS_NAME = "groupsName"
        const val SEPARATOR = ", "
    }

    fun toMap(details: PendoVisitorDetails): Map<String, Any?> = buildMap<String, Any?> {
        putAll(userFields(details.userDetails))
        putAll(eventFields(details.eventDetails))
    }

    /**
     * Each field is written with plain let rather than ?.let, so a null email is stored as a null
     * value under its key, not left out.
     */
    private fun userFields(userDetails: UserDetails): Map<String, String?> = buildMap<String, String?> {
        userDetails.userId.let {
            this[USER_ID] = it
        }
        userDetails.firstName.let {
            this[FIRST_NAME] = it
        }
        userDetails.lastName.let {
            this[LAST_NAME] = it
        }
        userDetails.email.let {
            this[EMAIL] = it
        }
        userDetails.language.let {
            this[PREF_LANGUAGE] = it
        }
    }

    /**
     * Only eventPersonDetails uses ?.let. When it is null, the person, exhibitor and group keys
     * are absent altogether, which differs from the empty-list case below.
     */
    private fun eventFields(eventDetails: EventDetails): Map<String, Any?> = buildMap<String, Any?> {
        with(eventDetails) {
            eventDetails.eventId.let {
                this@buildMap[EVENT_ID] = it
            }
            eventDetails.eventSlug.let {
                this@buildMap[EVENT_SLUG] = it
            }
            eventDetails.startsAt.let { startsAt ->
                this@buildMap[EVENT_STARTS_AT] = formatDateTime(startsAt)
            }
            eventDetails.endsAt.let { endsAt ->
                this@buildMap[EVENT_ENDS_AT] = formatDateTime(endsAt)
            }
            eventDetails.communityId.let {
                this@buildMap[COMMUNITY_ID] = it
            }
            eventDetails.eventPersonDetails?.let {
                this@buildMap.putAll(eventPersonFields(it))
            }
        }
    }

    /**
     * Converting to OffsetDateTime drops any region zone ID, so the string carries only the
     * numeric offset in ISO-8601 form.
     */
    private fun formatDateTime(date: ZonedDateTime): String = date.toOffsetDateTime().toString()

    private fun eventPersonFields(eventPersonDetails: EventPersonDetails): Map<String, Any?> = buildMap<String, Any?> {
        eventPersonDetails.eventPersonId.let {
            this[EVENT_PERSON_ID] = it
        }
        // orEmpty treats a null list like an empty one, yielding isExhibitors false and empty name
        // and ID strings.
        this.putAll(exhibitorFields(eventPersonDetails.memberOfExhibitors.orEmpty()))
        this.putAll(groupFields(eventPersonDetails.memberOfGroups.orEmpty())
        )
    }

    private fun groupFields(memberOfGroups: List<Group>): Map<String, String> = buildMap<String, String> {
        // Names and IDs are joined from the same list in the same order, so positions line up. For
        // example, groups A and B with IDs 1 and 2 give "A, B" and "1, 2".
        this[GROUPS_NAME] = memberOfGroups.joinToString(SEPARATOR) { it.name }
        this[GROUPS_ID] = memberOfGroups.joinToString(separator = SEPARATOR) { it.id }
    }

    private fun exhibitorFields(memberOfExhibitors: List<Exhibitor>): Map<String, Any> =
        buildMap<String, Any> {
            // This Boolean is why the map's value type is Any rather than String.
            this[IS_EXHIBITORS] = memberOfExhibitors.isNotEmpty()
            this[EXHIBITORS_NAME] = memberOfExhibitors.joinToString(SEPARATOR) { exhibitor -> exhibitor.name }
            this[EXHIBITORS_ID] = memberOfExhibitors.joinToString(separator = SEPARATOR) { exhibitor -> exhibitor.id }
        }
}
