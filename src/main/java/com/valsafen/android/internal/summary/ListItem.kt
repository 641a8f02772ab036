package com.valsafen.android.internal.summary

/** A section of a details page. */
abstract class ListItem
