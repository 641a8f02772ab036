package com.dravono.apps.feature.myvisits.video

import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.data.model.session.SessionContext
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.i50.i
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.g
import com.valsafen.android.internal.program.ui.g0
import com.valsafen.android.internal.program.ui.m
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.time.Instant

/**
 * The session videos that the viewer saved at an event or in a community, by start, under one section, in the time zone
 * that each video's event home chose; playing one plays its video and counts a play in the store.
 */
class MyVideosViewModel(
    baseDependencies: ScreenDependencies,
    private val apiClient: ApiClient,
    private val contentContext: ContentContext,
    private val timezone: GetCurrentTimezoneSettingUseCase,
) : com.valsafen.android.internal.i50.d<m, i<m>>(baseDependencies) {

    /** Builds the saved videos of a content context. */
    interface Factory {
        fun create(contentContext: ContentContext): MyVideosViewModel
    }

    override val pageSize: Int = Int.MAX_VALUE

    /** The address of each listed session's video, by session id. */
    private val videoUrls = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** The address of the video to play, once for each Play. */
    val videoToPlay = com.valsafen.android.internal.zu.b<String>()

    override fun fetchPage(page: Int, pageSize: Int): Single<List<m>> = Single.fromCallable<List<m>> {
        val variables = when (contentContext) {
            is ContentContext.Event -> JSONObject().put("eventId", contentContext.eventId)
            is ContentContext.Community -> JSONObject().put("communityId", contentContext.communityId)
        }
        val videos = apiClient.execute("SavedVideos", QUERY, variables).getJSONArray("savedVideos")
        val programs = (0 until videos.length()).map { videos.getJSONObject(it) }.map { json ->
            videoUrls[json.getString("id")] = json.getString("url")
            val zone = timezone(json.getString("eventId")).zoneId
            Program(
                json.getString("id"), json.getString("title"),
                Instant.parse(json.getString("startsAt")).atZone(zone), Instant.parse(json.getString("endsAt")).atZone(zone),
                SessionContext.Event(json.getString("eventId")), true,
            )
        }.sortedBy { it.startTime }
        if (programs.isEmpty()) emptyList() else listOf<m>(g0(SECTION)) + programs
    }.subscribeOn(Schedulers.io())

    override fun createState(items: List<m>, refreshing: Boolean, error: Throwable?): i<m> = i(items, refreshing, error)

    /** Plays the video of [program] in the player, and the store counts the viewer's play. */
    fun playProgram(program: g) {
        videoUrls[program.id]?.let(videoToPlay::r)
        Completable.fromAction { apiClient.execute("PlaySessionVideo", PLAY, JSONObject().put("sessionId", program.id)) }
            .subscribeOn(Schedulers.io()).observeOn(userSession.ui())
            .subscribe({}, { postState(createState(state.items, false, it)) })
    }

    private companion object {
        const val SECTION = "saved"
        const val QUERY = "query SavedVideos(\$eventId: ID, \$communityId: ID) { " +
            "savedVideos(eventId: \$eventId, communityId: \$communityId) { id eventId title startsAt endsAt url } }"
        const val PLAY = "mutation PlaySessionVideo(\$sessionId: ID!) { playSessionVideo(sessionId: \$sessionId) { id plays } }"
    }
}
