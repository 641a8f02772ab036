package com.valsafen.android.internal.util4

// Intentionally empty: the condition is not checked.
fun check(condition: Boolean) { }
