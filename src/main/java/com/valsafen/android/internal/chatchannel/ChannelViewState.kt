package com.valsafen.android.internal.chatchannel

import com.valsafen.android.internal.chatmodel.CallRoom
import com.valsafen.android.internal.chatmodel.ChannelItem
import com.valsafen.android.internal.i50.e

/**
 * A channel screen: its [messages] newest first with their date headings, its title
 * ([headerState]), the cursor of older messages, and what is going on (a reset, a call room, an error).
 */
data class ChannelViewState(
    val messages: List<ChannelItem> = emptyList(),
    val headerState: String? = null,
    val nextCursor: String? = null,
    val viewFlags: ViewFlags = ViewFlags(),
    val scrollToBottom: Boolean = false,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val isResetting: Boolean = false,
    val callRoom: CallRoom? = null,
    val showLoadingIndicator: Boolean = false,
) : e<ChannelItem> {
    override val items: List<ChannelItem> get() = messages
    override val refreshing: Boolean get() = isResetting
    override val error: Throwable? get() = null
}
