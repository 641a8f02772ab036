package com.valsafen.android.internal.f31;

/** A log marker: the relocated org.slf4j.Marker. */
public interface d extends org.slf4j.Marker {
}
