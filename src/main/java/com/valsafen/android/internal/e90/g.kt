package com.valsafen.android.internal.e90

/** Reads the content type, id and context of a link into an event (/event/<slug>/<type>/<id>/<context>). */
class g {
    fun a(contentType: String, contentId: String, contentContext: String?): com.valsafen.android.internal.e90.a? = when (contentType) {
        "session", "planning" -> a.a.a(a.Target(contentId, null, contentContext))
        "person", "speaker" -> a.a.b(contentId)
        "product" -> a.a.c(contentId)
        "exhibitor" -> a.a.d(contentId)
        "view" -> a.b(contentId)
        else -> null
    }
}
