package com.valsafen.android.internal.logging

/** The class whose callers CallerLocator.findSecondCaller locates. */
class SecondCaller
