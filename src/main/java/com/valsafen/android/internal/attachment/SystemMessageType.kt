/*
 * Maps each system message kind to its string key in value and to the ResourceSpec that
 * AttachmentTextConverter renders. Three kinds, for users added, removed or leaving, carry
 * singular, plural and you variants. Closing a channel has one fixed text.
 */
package com.valsafen.android.internal.attachment

enum class SystemMessageType(
    val value: String,
    val resources: ResourceSpec,
) {
    USER_ADDED(
        "user_added",
        ResourceSpec.MultipleResources(
            com.valsafen.android.internal.chat.R.string.system_message_user_added,
            com.valsafen.android.internal.chat.R.string.system_message_users_added,
            com.valsafen.android.internal.chat.R.string.system_message_you_added
        )
    ),
    USER_REMOVED(
        "user_removed",
        ResourceSpec.MultipleResources(
            com.valsafen.android.internal.chat.R.string.system_message_user_removed,
            com.valsafen.android.internal.chat.R.string.system_message_users_removed,
            com.valsafen.android.internal.chat.R.string.system_message_you_removed
        )
    ),
    USER_LEAVE(
        "user_leave",
        ResourceSpec.MultipleResources(
            com.valsafen.android.internal.chat.R.string.system_message_user_left,
            com.valsafen.android.internal.chat.R.string.system_message_users_left,
            com.valsafen.android.internal.chat.R.string.system_message_you_left
        )
    ),
    /**
     * Nothing is formatted into this string, so describeAttachments ignores the attachment list
     * for this kind.
     */
    CHANNEL_CLOSE(
        "channel_close",
        ResourceSpec.SingleResource(
            com.valsafen.android.internal.chat.R.string.system_message_channel_closed
        )
    )
}
