package com.valsafen.android.internal.request

import androidx.core.view.isVisible
import com.valsafen.android.internal.databinding.PostActionMessageView
import com.valsafen.android.internal.notification.RequestState
import com.valsafen.android.internal.ui.R

/** Shows the outcome of an answered request over its buttons; an open request shows none. */
class ActionStateBinder {
    fun bind(state: RequestState, view: PostActionMessageView) {
        val message = when (state) {
            RequestState.ACCEPTED -> R.string.request_accepted
            RequestState.REJECTED -> R.string.request_declined
            RequestState.IDLE, RequestState.LOADING -> null
        }
        view.root.isVisible = message != null
        message?.let(view.messageText::setText)
    }
}
