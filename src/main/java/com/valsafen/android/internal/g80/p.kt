package com.valsafen.android.internal.g80

/** A message of a chat, as the screens that open its sender see it: [c] is who sent it. */
interface p {
    fun c(): u
}
