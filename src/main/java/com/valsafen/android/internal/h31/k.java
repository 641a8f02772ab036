package com.valsafen.android.internal.h31;

import org.slf4j.helpers.SubstituteLogger;

/** A named logger that stands in until the real one is bound: the relocated SubstituteLogger. */
public class k extends SubstituteLogger {
    public k(String name) {
        super(name, null, false);
    }
}
