package com.valsafen.android.internal.m50

/** A row that heads a group of list rows; [a] is its text. */
interface d {
    fun a(): String
}
