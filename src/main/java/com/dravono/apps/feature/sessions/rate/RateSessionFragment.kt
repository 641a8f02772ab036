package com.dravono.apps.feature.sessions.rate

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dravono.feature.sessions.R
import com.valsafen.android.internal.program.ProgramRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Rating a session, opened from the rating row of its page and built from its arguments only: the
 * stars start at the saved rating; the user picks 1 to 5 and sends them, and goes back to the page.
 */
class RateSessionFragment : Fragment(R.layout.fragment_rate_session) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RateSessionEntryPoint {
        fun programRepository(): ProgramRepository
    }

    private val data by lazy { RateSessionFragmentArgs.fromBundle(requireArguments()).rateSessionData }
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stars = view.requireViewById<RatingBar>(R.id.rateSessionStars)
        val error = view.requireViewById<TextView>(R.id.rateSessionError)
        val send = view.requireViewById<Button>(R.id.rateSessionSend)
        if (savedInstanceState == null) stars.rating = data.savedRating ?: data.rating
        send.setOnClickListener {
            val rating = stars.rating
            // As in the activity feed, a rating is 1 to 5 stars: with none picked nothing is sent.
            if (rating < 1f) {
                error.setText(R.string.rate_session_pick)
                error.isVisible = true
                return@setOnClickListener
            }
            send.isEnabled = false
            val repository = EntryPointAccessors.fromApplication(requireContext(), RateSessionEntryPoint::class.java).programRepository()
            disposables.add(
                Completable.fromAction { repository.rate(data.sessionId, rating) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ findNavController().navigateUp() }, {
                        send.isEnabled = true
                        error.text = it.message
                        error.isVisible = true
                    }),
            )
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
