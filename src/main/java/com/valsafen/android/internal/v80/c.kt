package com.valsafen.android.internal.v80

/** Injects the badge export sheet (ExportTemplateBadgeDialogFragment). */
interface c {
    fun g(fragment: com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment)
}
