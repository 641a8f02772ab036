package com.valsafen.android.internal.permissions

import androidx.compose.runtime.Composable

/**
 * Asks for the permissions of [flow] in order, each with the permission dialog; [provisions] runs
 * once every permission has had its turn, whether granted or refused.
 */
@Composable
fun ProvisionsAndDialog(flow: ShowPermissionsFlow, provisions: () -> Unit) {
    com.valsafen.android.internal.ce0.a(flow) { provisions() }
}
