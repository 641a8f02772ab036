package com.valsafen.android.internal.text

/** Text to show: [Raw] holds text that may carry HTML markup. */
sealed class TextSource {
    data class Raw(val text: String) : TextSource()
}
