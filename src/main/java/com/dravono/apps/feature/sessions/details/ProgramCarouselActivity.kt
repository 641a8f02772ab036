/*
 * Hosts a navigation graph for program details and playlists, opened through intents that the
 * companion's factory methods build. Each factory method turns its input into a
 * ProgramCarouselDestination, and buildIntent stores that destination's graph id and argument
 * bundle as two extras. onCreate reads the id back and makes it the start destination, while
 * navArguments returns the bundle. An injected communicator links onUserLeaveHint, which passes
 * true to it, with a subscription in onCreate that can finish the activity in picture-in-picture
 * mode.
 */
package com.dravono.apps.feature.sessions.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.dravono.apps.feature.sessions.playlist.ProgramPlaylistArgs
import com.dravono.feature.sessions.R
import com.valsafen.android.internal.program.ui.g
import com.valsafen.android.internal.u00.b
import com.valsafen.android.internal.u00.c
import com.valsafen.android.internal.yq0.v
import com.valsafen.android.internal.factory.m0
import com.valsafen.android.internal.factory.o
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZonedDateTime
import javax.inject.Inject

@AndroidEntryPoint
class ProgramCarouselActivity() : Hilt_ProgramCarouselActivity<ErrorTextProvider, MainViewModel>() {
    /**
     * Read with b under the same key that buildIntent writes; lazy, so the intent is read only on
     * first use.
     */
    override val navArguments: Bundle by lazy { intent.b(DESTINATION_ARGS_KEY) }

    private val destinationId: Int by lazy { intent.c(DESTINATION_ID_KEY) }

    @Inject
    lateinit var communicator: o

    override fun getNavGraphResId(): Int = R.xml.nav_program_carousel

    override fun createViewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start the navigation graph at the destination passed in the intent
        initNav { setStartDestination(destinationId) }
        // Close the activity while in picture-in-picture mode once the communicator emits true
        communicator.d().v {
            // Both conditions must hold: a true value while the activity is full screen leaves it
            // open.
            if (isInPictureInPictureMode && it) finish()
        }.addDisposable()
    }

    override fun bindState(state: ErrorTextProvider) {}
    /**
     * Android calls this when the user leaves the activity by their own action, such as pressing
     * Home, and every such call passes true to the communicator.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        communicator.b(true)
    }

    companion object {
        private const val DESTINATION_ARGS_KEY = "destinationArgs"
        private const val DESTINATION_ID_KEY = "destinationId"

        @JvmStatic
        fun forPrograms(context: Context, program: List<g>, position: Int = 0): Intent {
            val programItems =
                program.map { p ->
                    m0(
                        p.id, p.sessionContext, p.title,
                        p.startTime, p.endTime, ProgramFormat.UNKNOWN
                    )
                }
            val programZipper = com.valsafen.android.internal.u00.c().a(programItems, position)
            val carouselArgs = ProgramCarouselArgs(
                programZipper.e(),
                ProgramFragmentFactory(programZipper.f(), programZipper.e())
            )

            val start = ProgramCarouselDestination.ProgramDestination(carouselArgs)
            return buildIntent(context, start)
        }

        /**
         * A single-program carousel that starts at index 0.
         */
        fun forProgram(context: Context, program: g): Intent =
            forPrograms(context, listOf(program))

        /**
         * Builds a placeholder program from the ids alone, with an empty title, both times set to
         * now, no bookmark and no place, so no other program data travels in the intent.
         */
        fun forSession(context: Context, programId: String, eventId: String): Intent {
            val event = SessionContext.Event(eventId)
            return forPrograms(
                context, listOf(
                    g(
                        id = programId,
                        title = "",
                        startTime = ZonedDateTime.now(),
                        endTime = ZonedDateTime.now(),
                        sessionContext = event,
                        bookmarkStatus = false,
                        place = null,
                    )
                )
            )
        }

        /**
         * Opens the playlist destination instead of the single-program one; the four values travel
         * in the ProgramPlaylistArgs bundle.
         */
        fun forPlaylist(context: Context, viewId: String, contentContext: ContentContext, label: String, color: Int): Intent {
            val start = ProgramCarouselDestination.PlaylistDestination(
                ProgramPlaylistArgs(viewId, contentContext, label, color)
            )
            return buildIntent(context, start)
        }

        /**
         * The extras use the keys that navArguments and destinationId read back, so changing a key
         * means changing it in both places.
         */
        private fun buildIntent(context: Context, startMode: ProgramCarouselDestination): Intent = Intent(context,
            ProgramCarouselActivity::class.java).putExtra(DESTINATION_ARGS_KEY, startMode.startDestinationArgs)
            .putExtra(DESTINATION_ID_KEY, startMode.destination)

        /**
         * Pairs a navigation graph id with its argument bundle; being sealed and private, it
         * allows only the two subclasses below as start points.
         */
        private sealed class ProgramCarouselDestination(
            @com.valsafen.android.internal.n.d0 val destination: Int,
            val startDestinationArgs: Bundle
        ) {
            class ProgramDestination(args: ProgramCarouselArgs) :
                ProgramCarouselDestination(R.id.navigation_single_program, args.toBundle())

            class PlaylistDestination(args: ProgramPlaylistArgs) :
                ProgramCarouselDestination(R.id.navigation_my_playlist, args.toBundle())
        }
    }
}
