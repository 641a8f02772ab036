package com.valsafen.android.internal.logging

/** The class whose callers CallerLocator.findFirstCaller locates. */
class FirstCaller
