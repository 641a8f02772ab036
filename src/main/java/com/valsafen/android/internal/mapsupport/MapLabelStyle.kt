package com.valsafen.android.internal.mapsupport

/** How the venue map writes its location labels: text size, halo width, and the dark and light colours. */
object MapLabelStyle {
    var textSize: Int = 0
        private set
    var haloWidth: Int = 0
        private set
    var darkColor: String = ""
        private set
    var lightColor: String = ""
        private set

    fun configure(textSize: Int, haloWidth: Int, darkColor: String, lightColor: String) {
        this.textSize = textSize
        this.haloWidth = haloWidth
        this.darkColor = darkColor
        this.lightColor = lightColor
    }
}
