package com.valsafen.android.internal.zu

/**
 * Live data for one-off UI actions: each action reaches one observer once, even after the
 * observer is re-created.
 */
class SingleLiveEvent<T> : b<T>(c.PreferFirstObserver)
