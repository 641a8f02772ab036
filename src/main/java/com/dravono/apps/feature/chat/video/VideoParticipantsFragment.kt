/*
 * Lists call participants as one text row each in a LinearLayout. Once the view exists, it
 * subscribes to communicator.a() and rebuilds the whole list on each emission. The subscription
 * lives from onViewCreated to onDestroyView.
 */
package com.dravono.apps.feature.chat.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.apps.android.R
import com.valsafen.android.internal.q80.l
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/** Everyone in the call, in the order the call screen hands on. */
@AndroidEntryPoint
class VideoParticipantsFragment : Hilt_VideoParticipantsFragment() {

    /**
     * Must be set before onViewCreated, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var communicator: l

    private var participants: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_participants, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<LinearLayout>(R.id.videoParticipantsList)
        // observeOn moves each emission to the main thread, where views may be changed. Each
        // emission clears the rows and inflates one row per participant with its c() text, so an
        // empty list leaves no rows.
        participants = communicator.a().observeOn(AndroidSchedulers.mainThread()).subscribe { everyone ->
            list.removeAllViews()
            everyone.forEach { participant ->
                val row = layoutInflater.inflate(R.layout.list_item_call_participant, list, false) as TextView
                row.text = participant.c()
                list.addView(row)
            }
        }
    }

    override fun onDestroyView() {
        // Disposing here stops later emissions from touching the destroyed view hierarchy.
        participants?.dispose()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = VideoParticipantsFragment()
    }
}
