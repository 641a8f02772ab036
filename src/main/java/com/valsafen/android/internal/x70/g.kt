package com.valsafen.android.internal.x70

/** The message reactions: each reaction's name and the emoji its button shows. */
class g private constructor() {
    companion object a {
        private val emojis = linkedMapOf(
            "thumbsup" to "\uD83D\uDC4D",
            "heart" to "\u2764\uFE0F",
            "joy" to "\uD83D\uDE02",
            "clap" to "\uD83D\uDC4F",
        )

        /** The emoji of reaction [name]; an unknown name stays as it is. */
        fun a(name: String): String = emojis[name] ?: name

        /** The reaction that [emoji] shows, or null. */
        fun b(emoji: String): String? = emojis.entries.firstOrNull { it.value == emoji }?.key
    }
}
