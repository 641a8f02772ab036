package com.valsafen.android.internal.border

/** The side of a box that a border line is drawn along; Start and End follow the layout direction. */
enum class Edge { Top, Bottom, Start, End }
