/*
 * Turns a list of message attachments into one localized sentence, using the string resources a
 * ResourceSpec carries. describeAttachments chooses the resource, and joinAttachmentNames builds
 * the name list. Both compare each attachment's userId with the session's selfId, so the current
 * user reads as the localized "you" word.
 */
package com.valsafen.android.internal.attachment

import android.content.res.Resources
import com.dravono.apps.android.chatapi.fragment.MessageFragment
import com.dravono.apps.core.data.SessionManager

class AttachmentTextConverter @com.valsafen.android.internal.tr0.a constructor(
    private val sessionManager: SessionManager,
    private val resources: Resources
) {
    /**
     * Names are joined with the localized "and" word. For example, entries for B and the current
     * user give "B <and> <you>". A null displayName becomes an empty string.
     */
    private fun joinAttachmentNames(attachments: List<MessageFragment.OnExternalMessageAttachment>): String =
        attachments.joinToString(" ${resources.getString(com.valsafen.android.internal.chat.R.string.common_and)} ") {
            if (it.userId == sessionManager.selfId) resources.getString(com.valsafen.android.internal.chat.R.string.common_you) else it.displayName ?: ""
        }

    fun describeAttachments(
        typeResources: ResourceSpec,
        attachments: List<MessageFragment.OnExternalMessageAttachment>
    ): String =
        when (typeResources) {
            is ResourceSpec.MultipleResources -> {
                val isRemovedSelf = attachments.any { it.userId == sessionManager.selfId }
                when {
                    // More than one attachment takes the plural string even when the current user
                    // is among them. A lone self entry takes the you string. An empty list falls
                    // through to the singular string with an empty name.
                    attachments.size > 1 -> {
                        resources.getString(typeResources.pluralStringRes, joinAttachmentNames(attachments))
                    }
                    isRemovedSelf -> {
                        resources.getString(typeResources.youStringRes)
                    }
                    else -> {
                        resources.getString(typeResources.singularStringRes, joinAttachmentNames(attachments))
                    }
                }
            }
            is ResourceSpec.SingleResource -> {
                resources.getString(typeResources.singleStringRes)
            }
        }
}
