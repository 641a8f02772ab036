/*
 * Each companion function forwards its arguments unchanged to the same-named SectionMapping
 * function and returns that result. The factory keeps no state and adds no checks or defaults.
 */
package com.valsafen.android.internal.factory

import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.valsafen.android.internal.mapping.SectionMapping
import com.valsafen.android.internal.sections.SectionItem

/**
 * Creates section items by delegating to [SectionMapping].
 */
class SectionFactory private constructor() {
    /**
     * Only the companion functions are usable, because the private constructor blocks instances.
     */
    companion object {
        fun createProgramSection(programId: String, sessionContext: SessionContext): SectionItem =
                SectionMapping.programSection(programId, sessionContext)
        /**
         * Unlike the program variant, sessionContext comes first here, before the id.
         */
        fun createSessionSection(sessionContext: SessionContext, sessionId: String): SectionItem =
                SectionMapping.sessionSection(sessionContext, sessionId)
        fun createTitledSection(programId: String, sessionContext: SessionContext, title: String): SectionItem =
                SectionMapping.titledSection(programId, sessionContext, title)
        /**
         * Takes sessionId, then label, with sessionContext last.
         */
        fun createLabeledSection(sessionId: String, label: String, sessionContext: SessionContext): SectionItem =
                SectionMapping.labeledSection(sessionId, label, sessionContext)
        /**
         * A null stream or image is forwarded as is and not checked here.
         */
        fun createDiscussionSection(
                discussion: Discussion,
                videoStream: UniversalVideoStream?,
                imageUrl: String?
        ) : SectionItem =
                SectionMapping.discussionSection(discussion, videoStream, imageUrl)
    }
}
