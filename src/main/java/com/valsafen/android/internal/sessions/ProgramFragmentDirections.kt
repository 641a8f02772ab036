/*
 * Builds the NavDirections for each navigation action out of the program screen, pairing an action
 * id from R with a Bundle of that destination's arguments. A NavController navigates with the
 * returned value, and the destination reads each argument back by the same key string, so the keys
 * here and the names the destination reads must stay in step.
 */
package com.valsafen.android.internal.sessions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.data.model.video.UniversalVideoStream

/** Where a session's page navigates within its graph, with the arguments of each screen. */
object ProgramFragmentDirections {

    /**
     * Implements NavDirections with just the two values that navigate() reads: the action id and
     * its arguments.
     */
    private data class Direction(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionProgramFragmentToPickScheduleBottomSheetFragment(filter: String?, programId: String): NavDirections =
        Direction(R.id.action_programFragment_to_pickScheduleBottomSheetFragment, Bundle().apply {
            // A null filter is still stored under its key, so the destination reads null rather
            // than finding the argument absent.
            putString("filter", filter)
            putString("programId", programId)
        })

    fun actionProgramFragmentToDiscussionFragment(
        discussion: Discussion,
        videoStream: UniversalVideoStream?,
        imageUrl: String?,
    ): NavDirections = Direction(R.id.action_programFragment_to_discussionFragment, Bundle().apply {
        putParcelable("discussion", discussion)
        // videoStream may be null; putParcelable then stores a null entry under the key.
        putParcelable("videoStream", videoStream)
        putString("imageUrl", imageUrl)
    })

    fun actionProgramFragmentToQuizzesFragment(programId: String, title: String, context: SessionContext): NavDirections =
        Direction(R.id.action_programFragment_to_quizzesFragment, Bundle().apply {
            putString("programId", programId)
            putString("title", title)
            putParcelable("context", context)
        })

    fun actionProgramFragmentToAttendeeSearchFragment(programId: String, context: SessionContext): NavDirections =
        Direction(R.id.action_programFragment_to_attendeeSearchFragment, Bundle().apply {
            putString("programId", programId)
            putParcelable("context", context)
        })

    fun actionProgramFragmentToSpeakerSearchFragment(programId: String, filter: String?, title: String): NavDirections =
        Direction(R.id.action_programFragment_to_speakerSearchFragment, Bundle().apply {
            putString("programId", programId)
            putString("filter", filter)
            putString("title", title)
        })
}
