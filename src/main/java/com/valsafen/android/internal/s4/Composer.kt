package com.valsafen.android.internal.s4

// The composer that compiled-form code is handed (see u).
typealias Composer = u
