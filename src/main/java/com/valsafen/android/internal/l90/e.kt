package com.valsafen.android.internal.l90

/** Links to an event's hashtag and to tweeting profiles. */
class e {
    fun b(hashtag: String) = "$BASE/intent/tweet?hashtags=${hashtag.removePrefix("#")}"

    fun c(hashtag: String) = "$BASE/hashtag/${hashtag.removePrefix("#")}"

    fun d(id: String, userScreenName: String) = "$BASE/$userScreenName/status/$id"

    private companion object {
        const val BASE = "https://x.com"
    }
}
