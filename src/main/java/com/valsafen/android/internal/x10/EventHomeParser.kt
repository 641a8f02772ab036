package com.valsafen.android.internal.x10

import com.valsafen.android.internal.eventdata.EventAddress
import com.valsafen.android.internal.eventdata.GeoCoordinates
import org.json.JSONArray
import org.json.JSONObject

/** Reads the event home's data from the API's answer (the EventHome operation). */
object EventHomeParser {
    const val FIELDS = "id slug title description beginsAt endsAt timezone layout twitterHashtag " +
        "address { label latitude longitude } community { id name } eventPerson { id } " +
        "views { id type name url ... on Core_EventMapsView { eventMapsProvider { __typename " +
        "... on Core_EventMapsProviderQuadaRix { mapsApiKey mapsVenueId orientation zoom { default max min } } " +
        "... on Core_EventMapsProviderExpoFP { mapsUrl } } positioningProvider { __typename ... on Core_PelveVikConfiguration { appKey } } } " +
        "... on Core_EventBadgeView { badges { code url ticketType { name } } } ... on Core_EventPlanningListView { displayMode } } sponsorGroups { name sponsors { id name logoUrl exhibitorId url } } " +
        "advertisements { id type imageUrl linkUrl } userTerms { id text mandatory accepted }"

    fun event(json: JSONObject, isDeviceTimezone: Boolean): t = t(
        id = json.getString("id"),
        slug = json.optNullable("slug"),
        title = json.getString("title"),
        description = json.optNullable("description"),
        beginsAt = json.optNullable("beginsAt"),
        endsAt = json.optNullable("endsAt"),
        timezone = json.optNullable("timezone"),
        address = json.optJSONObject("address")?.let { address ->
            EventAddress(
                address.getString("label"),
                if (!address.isNull("latitude") && !address.isNull("longitude")) GeoCoordinates(address.getDouble("latitude"), address.getDouble("longitude")) else null,
            )
        },
        communityId = json.optJSONObject("community")?.optNullable("id"),
        communityName = json.optJSONObject("community")?.optNullable("name"),
        personId = json.optJSONObject("eventPerson")?.optNullable("id"),
        layout = json.optNullable("layout")?.let { f0.valueOf(it) },
        views = json.optJSONArray("views").objects().map {
            com.valsafen.android.internal.c90.n(
                it.getString("id"), it.getString("type"), it.getString("name"), it.optNullable("url"),
                it.optJSONObject("eventMapsProvider")?.let { provider -> maps(provider, it.optJSONObject("positioningProvider")) },
                it.optJSONArray("badges").objects().map(::badge),
                it.optNullable("displayMode"),
            )
        },
        sponsorGroups = json.optJSONArray("sponsorGroups").objects().map { group ->
            com.valsafen.android.internal.b20.a(group.getString("name"), group.optJSONArray("sponsors").objects().map(::sponsor))
        },
        advertisements = json.optJSONArray("advertisements").objects().map(::advertisement),
        twitterHashtag = json.optNullable("twitterHashtag"),
        isDeviceTimezone = isDeviceTimezone,
        userTerms = terms(json.optJSONArray("userTerms")),
    )

    fun terms(json: JSONArray?): List<com.valsafen.android.internal.s90.n> = json.objects().map {
        com.valsafen.android.internal.s90.n(it.getString("id"), it.getString("text"), it.optBoolean("mandatory"), it.optBoolean("accepted"))
    }

    private fun sponsor(json: JSONObject): com.valsafen.android.internal.b20.h {
        val info = com.valsafen.android.internal.b20.i(json.getString("id"), json.getString("name"), json.optNullable("logoUrl"))
        val exhibitorId = json.optNullable("exhibitorId")
        return if (exhibitorId != null) com.valsafen.android.internal.b20.d(info, exhibitorId) else com.valsafen.android.internal.b20.n(info, json.optNullable("url"))
    }

    private fun badge(json: JSONObject) = com.valsafen.android.internal.badge.e(
        json.getString("url"), json.optNullable("code"), json.optJSONObject("ticketType")?.optNullable("name"),
    )

    private fun maps(json: JSONObject, positioning: JSONObject?) = com.valsafen.android.internal.c90.n.Maps(
        venueId = json.optNullable("mapsVenueId"),
        apiKey = json.optNullable("mapsApiKey"),
        zoomLevels = json.optJSONObject("zoom")?.let {
            com.valsafen.android.internal.mapparams.MapParameters.ZoomLevels(it.optNumber("default"), it.optNumber("min"), it.optNumber("max"))
        },
        bearing = json.optNumber("orientation")?.toFloat(),
        mapUrl = json.optNullable("mapsUrl"),
        positioningAppKey = positioning?.optNullable("appKey"),
    )

    private fun advertisement(json: JSONObject): f = when (json.getString("type")) {
        "VIDEO" -> e1(json.getString("id"), json.getString("imageUrl"), json.optNullable("linkUrl"))
        "WEB" -> m1(json.getString("id"), json.getString("linkUrl"))
        else -> u(json.getString("id"), json.getString("imageUrl"), json.optNullable("linkUrl"))
    }

    private fun JSONObject.optNullable(name: String): String? = if (isNull(name)) null else optString(name).ifEmpty { null }

    private fun JSONObject.optNumber(name: String): Double? = if (isNull(name)) null else getDouble(name)

    private fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else List(length()) { getJSONObject(it) }
}
