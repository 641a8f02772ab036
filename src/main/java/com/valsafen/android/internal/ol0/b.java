package com.valsafen.android.internal.ol0;

/** A component of the relocated Hilt runtime: the real Hilt GeneratedComponent marker. */
public interface b extends dagger.hilt.internal.GeneratedComponent {
}
