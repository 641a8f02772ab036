package com.valsafen.android.internal.s90

/** The terms dialog's button: ready, or waiting for the answer. */
enum class o { REGULAR, LOADING }
