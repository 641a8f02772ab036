// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.source;

import java.util.List;

public final class SourceDescription {
    private final List<TypedSource> sources;

    public SourceDescription(List<TypedSource> sources) {
        this.sources = sources;
    }

    public List<TypedSource> getSources() {
        return sources;
    }
}
