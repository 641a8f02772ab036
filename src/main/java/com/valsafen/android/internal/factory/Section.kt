package com.valsafen.android.internal.factory

/** A section of a session's page: its summary or its video. */
abstract class Section
