package com.valsafen.android.internal.y10

/** The qualifier forms for one lead in event [id], per exhibitor of the user. */
data class f<T>(val id: String, val exhibitors: List<i<T>>) {
    fun g(): List<i<T>> = exhibitors
}
