/*
 * Turns one event object of the EventHome answer into a t; FIELDS lists the fields these reads
 * expect. event reads the flat values directly. It hands nested arrays and objects to the private
 * helpers for views, sponsors, badges, maps and ads. Keys read with getString or getDouble throw
 * JSONException when absent. Those read with text, opt* or after an isNull check tolerate absence.
 */
package com.valsafen.android.internal.x10

import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.eventdata.EventAddress
import com.valsafen.android.internal.eventdata.GeoCoordinates
import org.json.JSONArray
import org.json.JSONObject

/** Reads the event home's data from the API's answer (the EventHome operation). */
object EventHomeParser {
    /**
     * The inline fragments request a view's or provider's fields only for matching types. For
     * other views, keys such as eventMapsProvider, badges or displayMode are absent, and the opt*
     * reads below give null or an empty list.
     */
    const val FIELDS = "id slug title description beginsAt endsAt timezone layout twitterHashtag " +
        "address { label latitude longitude } community { id name } eventPerson { id } " +
        "views { id type name url ... on Core_EventMapsView { eventMapsProvider { __typename " +
        "... on Core_EventMapsProviderQuadaRix { mapsApiKey mapsVenueId orientation zoom { default max min } } " +
        "... on Core_EventMapsProviderExpoFP { mapsUrl } } positioningProvider { __typename ... on Core_PelveVikConfiguration { appKey } } } " +
        "... on Core_EventBadgeView { badges { code url ticketType { name } } } ... on Core_EventPlanningListView { displayMode } } sponsorGroups { name sponsors { id name logoUrl exhibitorId url } } " +
        "advertisements { id type imageUrl linkUrl } userTerms { id text mandatory accepted }"

    /**
     * An address gets coordinates only when both latitude and longitude are non-null; otherwise
     * the label is kept with null coordinates. layout goes through f0.valueOf, so any value other
     * than GRID or LIST throws IllegalArgumentException. isDeviceTimezone comes from the caller,
     * not the JSON.
     */
    fun event(json: JSONObject, isDeviceTimezone: Boolean): t = t(
        id = json.getString("id"),
        slug = json.text("slug"),
        title = json.getString("title"),
        description = json.text("description"),
        beginsAt = json.text("beginsAt"),
        endsAt = json.text("endsAt"),
        timezone = json.text("timezone"),
        address = json.optJSONObject("address")?.let { address ->
            EventAddress(
                address.getString("label"),
                if (!address.isNull("latitude") && !address.isNull("longitude")) GeoCoordinates(address.getDouble("latitude"), address.getDouble("longitude")) else null,
            )
        },
        communityId = json.optJSONObject("community")?.text("id"),
        communityName = json.optJSONObject("community")?.text("name"),
        personId = json.optJSONObject("eventPerson")?.text("id"),
        layout = json.text("layout")?.let { f0.valueOf(it) },
        views = json.optJSONArray("views").objects().map {
            // A view gets maps data only when it has an eventMapsProvider. The positioningProvider
            // is read from the view itself and passed alongside. A view without badges gets an
            // empty list.
            com.valsafen.android.internal.c90.n(
                it.getString("id"), it.getString("type"), it.getString("name"), it.text("url"),
                it.optJSONObject("eventMapsProvider")?.let { provider -> maps(provider, it.optJSONObject("positioningProvider")) },
                it.optJSONArray("badges").objects().map(::badge),
                it.text("displayMode"),
            )
        },
        sponsorGroups = json.optJSONArray("sponsorGroups").objects().map { group ->
            com.valsafen.android.internal.b20.a(group.getString("name"), group.optJSONArray("sponsors").objects().map(::sponsor))
        },
        advertisements = json.optJSONArray("advertisements").objects().map(::advertisement),
        twitterHashtag = json.text("twitterHashtag"),
        isDeviceTimezone = isDeviceTimezone,
        userTerms = terms(json.optJSONArray("userTerms")),
    )

    /**
     * A missing or null userTerms array gives an empty list. mandatory and accepted become false
     * when absent, as optBoolean defaults.
     */
    fun terms(json: JSONArray?): List<com.valsafen.android.internal.s90.n> = json.objects().map {
        com.valsafen.android.internal.s90.n(it.getString("id"), it.getString("text"), it.optBoolean("mandatory"), it.optBoolean("accepted"))
    }

    /**
     * A sponsor with an exhibitorId becomes d carrying that id. Otherwise it becomes n with its
     * url, which may be null.
     */
    private fun sponsor(json: JSONObject): com.valsafen.android.internal.b20.h {
        val info = com.valsafen.android.internal.b20.i(json.getString("id"), json.getString("name"), json.text("logoUrl"))
        val exhibitorId = json.text("exhibitorId")
        return if (exhibitorId != null) com.valsafen.android.internal.b20.d(info, exhibitorId) else com.valsafen.android.internal.b20.n(info, json.text("url"))
    }

    /**
     * Only url is required. code and the ticket type's name are looked up without throwing.
     */
    private fun badge(json: JSONObject) = com.valsafen.android.internal.badge.e(
        json.getString("url"), json.text("code"), json.optJSONObject("ticketType")?.text("name"),
    )

    /**
     * orientation becomes the bearing as a Float, so 90 gives 90.0f. Per FIELDS, mapsUrl comes
     * from ExpoFP providers and venue id, key and zoom from QuadaRix ones.
     */
    private fun maps(json: JSONObject, positioning: JSONObject?) = com.valsafen.android.internal.c90.n.Maps(
        venueId = json.text("mapsVenueId"),
        apiKey = json.text("mapsApiKey"),
        zoomLevels = json.optJSONObject("zoom")?.let {
            // Each bound is null when its key is null or absent. They are passed in default, min,
            // max order.
            com.valsafen.android.internal.mapparams.MapParameters.ZoomLevels(it.optNumber("default"), it.optNumber("min"), it.optNumber("max"))
        },
        bearing = json.optNumber("orientation")?.toFloat(),
        mapUrl = json.text("mapsUrl"),
        positioningAppKey = positioning?.text("appKey"),
    )

    /**
     * VIDEO gives e1 and WEB gives m1, whose linkUrl is required. Any other type, including an
     * unknown one, falls back to the image ad u and needs imageUrl.
     */
    private fun advertisement(json: JSONObject): f = when (json.getString("type")) {
        "VIDEO" -> e1(json.getString("id"), json.getString("imageUrl"), json.text("linkUrl"))
        "WEB" -> m1(json.getString("id"), json.getString("linkUrl"))
        else -> u(json.getString("id"), json.getString("imageUrl"), json.text("linkUrl"))
    }

    /**
     * isNull is true for both a missing key and JSON null, so either gives null. A value that
     * can't be read as a number makes getDouble throw.
     */
    private fun JSONObject.optNumber(name: String): Double? = if (isNull(name)) null else getDouble(name)

    /**
     * A null array becomes an empty list. Every element must be an object, or getJSONObject
     * throws.
     */
    private fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else List(length()) { getJSONObject(it) }
}
