/*
 * Two export states: idle, or exporting with a vCard URL.
 */
package com.dravono.apps.feature.people.person

sealed class ExportState {

    object ExportIdle : ExportState()

    data class Export(val vCardUrl: String) : ExportState()
}
