package net.pelvevik.android.ips;

import android.util.Log;

import com.valsafen.android.internal.by0.f;
import com.valsafen.android.internal.by0.m;
import com.valsafen.android.internal.dy0.c;
import com.valsafen.android.internal.yx0.r;

import java.util.ArrayList;
import java.util.List;

/**
 * The capture buffer: beacon and step observations in arrival order, drained by the sender.
 * lookup(s) is the SDK's string decoder.
 */
final class StringLookup {

    private final List<r> observations = new ArrayList<>();

    /** The tree's encoded strings are empty, so they decode to themselves. */
    static String lookup(String encoded) {
        return encoded;
    }

    synchronized void addBeaconObservation(f observation) {
        observations.add(observation);
    }

    synchronized void addStepObservation(m observation) {
        observations.add(observation);
    }

    void logEvent(String message) {
        Log.i(c.a(""), message);
    }

    /** Takes every buffered observation. */
    synchronized List<r> drain() {
        List<r> drained = new ArrayList<>(observations);
        observations.clear();
        return drained;
    }
}
