/*
 * Converts the EventBasicInfo fragment model and its six nested types between JSON and Kotlin
 * objects, one adapter object per type. EventBasicInfo.fromJson gathers thirteen fields and hands
 * nested objects to Contents, UserStatus, RegistrationSettings, Community and EventPerson, and
 * Contents in turn reads its list through View. Each fromJson keeps values in locals until its
 * loop ends, so keys may arrive in any order, and only then checks the required ones with !!. The
 * adapters hold no state of their own, and each toJson writes every key in RESPONSE_NAMES order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

object EventBasicInfoImpl_ResponseAdapter {
  object EventBasicInfo : b<com.dravono.apps.android.coreapi.fragment.EventBasicInfo> {
    /**
     * There are thirteen names, from id at index 0 to eventPerson at index 12. Each branch number
     * in fromJson must match its name's position here, so append new names at the end or renumber
     * the branches along with the list.
     */
    val RESPONSE_NAMES: List<String> = u.k("id", "title", "beginsAt", "bannerUrl", "endsAt", "type",
        "slug", "timezone", "contents", "userStatus", "registrationSettings", "community", "eventPerson")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.EventBasicInfo {
      var id: String? = null
      var title: String? = null
      var beginsAt: String? = null
      var bannerUrl: String? = null
      var endsAt: String? = null
      var type: String? = null
      var slug: String? = null
      var timezone: String? = null
      var contents: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Contents? = null
      var userStatus: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.UserStatus? = null
      var registrationSettings: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.RegistrationSettings? = null
      var community: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Community? = null
      var eventPerson: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.EventPerson? = null
      while (true) {
        // Results 0 to 12 each assign one field and anything else ends the loop; a field reached
        // twice keeps its last value.
        when (reader.n6(RESPONSE_NAMES)) {
          // In this file the fields read without d.b are exactly the ones checked with !!
          // afterwards; here those are id and title, while the eleven fields wrapped in d.b stay
          // nullable.
          0 -> id = d.a_4.fromJson(reader, customScalarAdapters)
          1 -> title = d.a_4.fromJson(reader, customScalarAdapters)
          2 -> beginsAt = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          3 -> bannerUrl = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          4 -> endsAt = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          5 -> type = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          6 -> slug = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          7 -> timezone = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          // Nested objects are read by the sibling adapters during this loop, so a nested object
          // missing a required field throws inside the loop, before the id and title checks below
          // are reached.
          8 -> contents = d.b(d.d(Contents)).fromJson(reader, customScalarAdapters)
          9 -> userStatus = d.b(d.d(UserStatus)).fromJson(reader, customScalarAdapters)
          10 -> registrationSettings = d.b(d.d(RegistrationSettings)).fromJson(reader, customScalarAdapters)
          11 -> community = d.b(d.d(Community)).fromJson(reader, customScalarAdapters)
          12 -> eventPerson = d.b(d.d(EventPerson)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Worked case: if only branches 0 and 1 ran, with id "e1" and title "Launch", the result is
      // EventBasicInfo with those two values and the other eleven fields null; without branch 1,
      // title!! throws NullPointerException.
      return com.dravono.apps.android.coreapi.fragment.EventBasicInfo(
        id = id!!,
        title = title!!,
        beginsAt = beginsAt,
        bannerUrl = bannerUrl,
        endsAt = endsAt,
        type = type,
        slug = slug,
        timezone = timezone,
        contents = contents,
        userStatus = userStatus,
        registrationSettings = registrationSettings,
        community = community,
        eventPerson = eventPerson,
      )
    }

    /**
     * writer.z is called for all thirteen keys unconditionally, null values included, in the same
     * order as RESPONSE_NAMES.
     */
    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.EventBasicInfo) {
      writer.z("id")
      d.a_4.toJson(writer, customScalarAdapters, value.id)
      writer.z("title")
      d.a_4.toJson(writer, customScalarAdapters, value.title)
      writer.z("beginsAt")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.beginsAt)
      writer.z("bannerUrl")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.bannerUrl)
      writer.z("endsAt")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.endsAt)
      writer.z("type")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.type)
      writer.z("slug")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.slug)
      writer.z("timezone")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.timezone)
      writer.z("contents")
      // Nested values are written by the same adapter objects that read them, so a change to
      // Contents, UserStatus or the others affects both directions.
      d.b(d.d(Contents)).toJson(writer, customScalarAdapters, value.contents)
      writer.z("userStatus")
      d.b(d.d(UserStatus)).toJson(writer, customScalarAdapters, value.userStatus)
      writer.z("registrationSettings")
      d.b(d.d(RegistrationSettings)).toJson(writer, customScalarAdapters, value.registrationSettings)
      writer.z("community")
      d.b(d.d(Community)).toJson(writer, customScalarAdapters, value.community)
      writer.z("eventPerson")
      d.b(d.d(EventPerson)).toJson(writer, customScalarAdapters, value.eventPerson)
    }
  }

  object Contents : b<com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Contents> {
    /**
     * views is the only field and it is required.
     */
    val RESPONSE_NAMES: List<String> = u.k("views")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Contents {
      var views: List<com.dravono.apps.android.coreapi.fragment.EventBasicInfo.View>? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> views = d.a(d.d(View)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A contents object without views throws NullPointerException here, while an empty list is
      // non-null and passes.
      return com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Contents(views = views!!)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Contents) {
      writer.z("views")
      d.a(d.d(View)).toJson(writer, customScalarAdapters, value.views)
    }
  }

  object View : b<com.dravono.apps.android.coreapi.fragment.EventBasicInfo.View> {
    /**
     * __typename and id are required; name, color, iconUrl and backgroundImageUrl stay null
     * whenever their branch never runs.
     */
    val RESPONSE_NAMES: List<String> = u.k("__typename", "id", "name", "color", "iconUrl", "backgroundImageUrl")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.EventBasicInfo.View {
      var __typename: String? = null
      var id: String? = null
      var name: String? = null
      var color: String? = null
      var iconUrl: String? = null
      var backgroundImageUrl: String? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> __typename = d.a_4.fromJson(reader, customScalarAdapters)
          1 -> id = d.a_4.fromJson(reader, customScalarAdapters)
          2 -> name = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          3 -> color = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          4 -> iconUrl = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          5 -> backgroundImageUrl = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, if branches 0, 1 and 3 ran, the View has __typename, id and color set and
      // name, iconUrl and backgroundImageUrl null.
      return com.dravono.apps.android.coreapi.fragment.EventBasicInfo.View(
        __typename = __typename!!,
        id = id!!,
        name = name,
        color = color,
        iconUrl = iconUrl,
        backgroundImageUrl = backgroundImageUrl,
      )
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.View) {
      // __typename is written first, matching its index 0 in RESPONSE_NAMES.
      writer.z("__typename")
      d.a_4.toJson(writer, customScalarAdapters, value.__typename)
      writer.z("id")
      d.a_4.toJson(writer, customScalarAdapters, value.id)
      writer.z("name")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.name)
      writer.z("color")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.color)
      writer.z("iconUrl")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.iconUrl)
      writer.z("backgroundImageUrl")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.backgroundImageUrl)
    }
  }

  object UserStatus : b<com.dravono.apps.android.coreapi.fragment.EventBasicInfo.UserStatus> {
    /**
     * Both flags are plain booleans with no d.b wrapper, so both are required.
     */
    val RESPONSE_NAMES: List<String> = u.k("isAdmin", "isAttending")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.EventBasicInfo.UserStatus {
      var isAdmin: Boolean? = null
      var isAttending: Boolean? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> isAdmin = d.c_4.fromJson(reader, customScalarAdapters)
          1 -> isAttending = d.c_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing isAdmin or isAttending throws NullPointerException here; neither flag ever
      // defaults to false.
      return com.dravono.apps.android.coreapi.fragment.EventBasicInfo.UserStatus(isAdmin = isAdmin!!, isAttending = isAttending!!)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.UserStatus) {
      writer.z("isAdmin")
      d.c_4.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.z("isAttending")
      d.c_4.toJson(writer, customScalarAdapters, value.isAttending)
    }
  }

  object RegistrationSettings : b<com.dravono.apps.android.coreapi.fragment.EventBasicInfo.RegistrationSettings> {
    /**
     * __typename is kept as ordinary data in the model, unlike Node1 and PageInfo in the query
     * adapter, which check it separately before reading a fragment.
     */
    val RESPONSE_NAMES: List<String> = u.k("__typename", "externalRegistrationUrl", "type")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.EventBasicInfo.RegistrationSettings {
      var __typename: String? = null
      var externalRegistrationUrl: String? = null
      var type: String? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> __typename = d.a_4.fromJson(reader, customScalarAdapters)
          1 -> externalRegistrationUrl = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          2 -> type = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If only branches 0 and 2 ran, the settings carry __typename and type with a null
      // externalRegistrationUrl; without branch 0, the !! throws.
      return com.dravono.apps.android.coreapi.fragment.EventBasicInfo.RegistrationSettings(
        __typename = __typename!!,
        externalRegistrationUrl = externalRegistrationUrl,
        type = type,
      )
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.RegistrationSettings) {
      writer.z("__typename")
      d.a_4.toJson(writer, customScalarAdapters, value.__typename)
      writer.z("externalRegistrationUrl")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.externalRegistrationUrl)
      writer.z("type")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.type)
    }
  }

  object Community : b<com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Community> {
    /**
     * Only the community's id is read, and it is required.
     */
    val RESPONSE_NAMES: List<String> = u.k("id")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Community {
      var id: String? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> id = d.a_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Community(id = id!!)
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.Community) {
      writer.z("id")
      d.a_4.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object EventPerson : b<com.dravono.apps.android.coreapi.fragment.EventBasicInfo.EventPerson> {
    /**
     * The single flag is required here, but the parent never checks eventPerson with !!, so a
     * whole missing eventPerson is accepted while an eventPerson without the flag is not.
     */
    val RESPONSE_NAMES: List<String> = u.k("isScanningBadgesAllowed")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.EventBasicInfo.EventPerson {
      var isScanningBadgesAllowed: Boolean? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> isScanningBadgesAllowed = d.c_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when branch 0 never ran for this nested object.
      return com.dravono.apps.android.coreapi.fragment.EventBasicInfo.EventPerson(
        isScanningBadgesAllowed = isScanningBadgesAllowed!!
      )
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.EventBasicInfo.EventPerson) {
      writer.z("isScanningBadgesAllowed")
      d.c_4.toJson(writer, customScalarAdapters, value.isScanningBadgesAllowed)
    }
  }
}
