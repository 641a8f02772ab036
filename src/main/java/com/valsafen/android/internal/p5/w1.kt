package com.valsafen.android.internal.p5

/** Compose Color in compiled form; [b] is its companion. */
class w1 private constructor() {
    companion object b {
        fun c(): Color = Color.DarkGray

        fun k(): Color = Color.Red

        fun q(): Color = Color.Blue

        /**
         * Color.copy$default on a packed color: bit 0 of [mask] keeps the alpha, bits 1 to 3 the
         * red, green and blue, instead of the values given.
         */
        @JvmStatic
        fun w(value: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long {
            val color = Color(value.toULong())
            return color.copy(
                alpha = if (mask and 1 != 0) color.alpha else alpha,
                red = if (mask and 2 != 0) color.red else red,
                green = if (mask and 4 != 0) color.green else green,
                blue = if (mask and 8 != 0) color.blue else blue,
            ).value.toLong()
        }
    }
}
