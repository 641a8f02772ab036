package com.valsafen.android.internal.program.ui

/** A row of a videos list: a program, a section title or a note. */
interface m
