package com.valsafen.android.internal.e90

/** The link the event home was opened with (its arguments' content type and id), if any. */
class b {
    fun a(args: com.dravono.apps.feature.community.event.details.EventFragmentArgs): com.valsafen.android.internal.e90.a? {
        val type = args.contentType ?: return null
        val id = args.contentId ?: return null
        return g().a(type, id, args.contentContext)
    }
}
