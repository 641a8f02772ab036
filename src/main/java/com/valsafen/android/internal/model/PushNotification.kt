package com.valsafen.android.internal.model

/** A push message as the app shows it; [dplk] is the app link that a tap opens, if any. */
data class PushNotification(
    val id: String,
    val title: String,
    val message: String,
    val icon: String?,
    val dplk: String?,
)
