package com.valsafen.android.internal.eventfilter

/** How the backend asks a filter to be shown. */
enum class EventFilterType { TAGS, LIST, TREE }
